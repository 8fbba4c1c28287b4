// Stand-in for com.google.android.gms.wallet.Wallet (play-services-wallet), because no registry
// serves Google Pay. Its clients report Google Pay as not available.
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.common.api.Api;

public final class Wallet {
    public static final Api<WalletOptions> API = new Api<>();
    public static final Payments Payments = new Payments();

    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient();
    }

    public static final class WalletOptions {
        private WalletOptions() {
        }

        public static final class Builder {
            public Builder setEnvironment(int environment) {
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions();
            }
        }
    }
}
