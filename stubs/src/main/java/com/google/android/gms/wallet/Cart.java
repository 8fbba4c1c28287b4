// Stand-in for com.google.android.gms.wallet.Cart (play-services-wallet), because no registry
// serves Google Pay. Google Pay is reported as not available, so nothing reads what is set here.
package com.google.android.gms.wallet;

public final class Cart {
    private Cart() {
    }

    public static Builder newBuilder() {
        return new Cart().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setCurrencyCode(String currencyCode) {
            return this;
        }

        public Builder setTotalPrice(String totalPrice) {
            return this;
        }

        public Builder addLineItem(LineItem lineItem) {
            return this;
        }

        public Cart build() {
            return Cart.this;
        }
    }
}
