// Stand-in for com.google.android.gms.wallet.PaymentMethodToken (play-services-wallet), because no
// registry serves Google Pay.
package com.google.android.gms.wallet;

public final class PaymentMethodToken {
    private final String mToken;

    PaymentMethodToken(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
