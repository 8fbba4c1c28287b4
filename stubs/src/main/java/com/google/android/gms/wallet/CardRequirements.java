// Stand-in for com.google.android.gms.wallet.CardRequirements (play-services-wallet), because no registry
// serves Google Pay. Google Pay is reported as not available, so nothing reads what is set here.
package com.google.android.gms.wallet;

public final class CardRequirements {
    private CardRequirements() {
    }

    public static Builder newBuilder() {
        return new CardRequirements().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder addAllowedCardNetwork(int allowedCardNetwork) {
            return this;
        }

        public CardRequirements build() {
            return CardRequirements.this;
        }
    }
}
