// Stand-in for com.google.android.gms.wallet.FullWalletRequest (play-services-wallet), because no registry
// serves Google Pay. Google Pay is reported as not available, so nothing reads what is set here.
package com.google.android.gms.wallet;

public final class FullWalletRequest {
    private FullWalletRequest() {
    }

    public static Builder newBuilder() {
        return new FullWalletRequest().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setGoogleTransactionId(String googleTransactionId) {
            return this;
        }

        public Builder setCart(Cart cart) {
            return this;
        }

        public FullWalletRequest build() {
            return FullWalletRequest.this;
        }
    }
}
