// Stand-in for com.google.android.gms.wallet.PaymentData (play-services-wallet), because no
// registry serves Google Pay. Google Pay never answers here, so no intent carries payment data.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    private final PaymentMethodToken mPaymentMethodToken;

    private PaymentData(PaymentMethodToken paymentMethodToken) {
        mPaymentMethodToken = paymentMethodToken;
    }

    public static PaymentData getFromIntent(Intent data) {
        return null;
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return mPaymentMethodToken;
    }
}
