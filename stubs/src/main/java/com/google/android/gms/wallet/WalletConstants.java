// Stand-in for com.google.android.gms.wallet.WalletConstants (play-services-wallet), because no
// registry serves Google Pay: the constants the app names, with the library's values.
package com.google.android.gms.wallet;

/**
 * Holds only the constants the app names; the library's WalletConstants defines many more,
 * ENVIRONMENT_TEST among them.
 */
public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int RESULT_ERROR = 1;
    public static final int TOTAL_PRICE_STATUS_FINAL = 3;
    public static final int CARD_NETWORK_MASTERCARD = 4;
    public static final int CARD_NETWORK_VISA = 5;
    public static final int PAYMENT_METHOD_CARD = 1;
    public static final int PAYMENT_METHOD_TOKENIZED_CARD = 2;
    public static final int PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY = 1;
    public static final int PAYMENT_METHOD_TOKENIZATION_TYPE_NETWORK_TOKEN = 2;
    public static final String EXTRA_MASKED_WALLET = "com.google.android.gms.wallet.EXTRA_MASKED_WALLET";
    public static final String EXTRA_FULL_WALLET = "com.google.android.gms.wallet.EXTRA_FULL_WALLET";

    private WalletConstants() {
    }
}
