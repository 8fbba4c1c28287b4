// Stand-in for com.google.android.gms.wallet.LineItem (play-services-wallet), because no registry
// serves Google Pay. Google Pay is reported as not available, so nothing reads what is set here.
package com.google.android.gms.wallet;

public final class LineItem {
    private LineItem() {
    }

    public static Builder newBuilder() {
        return new LineItem().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setCurrencyCode(String currencyCode) {
            return this;
        }

        public Builder setDescription(String description) {
            return this;
        }

        public Builder setQuantity(String quantity) {
            return this;
        }

        public Builder setUnitPrice(String unitPrice) {
            return this;
        }

        public Builder setTotalPrice(String totalPrice) {
            return this;
        }

        public LineItem build() {
            return LineItem.this;
        }
    }
}
