/*
 * Builds top-up requests for a card in four ways. Three of them use the op TopUpTransportCard with
 * the fixed return URL, and one of those also removes the token so the payment goes out with the
 * start app id. The fourth pays from a bound card under operation 26, takes an optional return
 * URL, and marks the payment with Payment.ACTION_PAYMENT_FOR_BINDED_CARD.
 */
package ru.evranor.strelka.model.requests;

import ru.evranor.strelka.model.objects.Payment;

public class DoPaymentRequest extends BaseRequest {

    private final static int MAKE_PAYMENT_FOR_BINDED_CARD = 26;
    private final static String MAKE_PAYMENT = "TopUpTransportCard";
    private final static String RETURN_URL = "https://android_return_url.com";

    private Payment payment;

    public DoPaymentRequest(String cardDst, int paysum) {
        super(MAKE_PAYMENT);

        payment = new Payment();
        payment.setReturnurl(RETURN_URL);
        payment.setCarddst(cardDst);
        payment.setPaysum(paysum);
    }

    public Payment getPayment() {
        return payment;
    }

    public DoPaymentRequest(String cardDst, String cardSrc, int paysum) {
        // Passes null as the return URL, which chooses RETURN_URL.
        this(cardDst,cardSrc,paysum,null);
    }

    public DoPaymentRequest(String cardDst, String cardSrc, int paysum,String returnUrl) {
        super(MAKE_PAYMENT_FOR_BINDED_CARD);
        payment = new Payment();
        if(returnUrl==null)
            payment.setReturnurl(RETURN_URL);
        else
            payment.setReturnurl(returnUrl);
        payment.setCarddst(cardDst);
        payment.setCardSrc(cardSrc);
        payment.setPaysum(paysum);
        payment.action = Payment.ACTION_PAYMENT_FOR_BINDED_CARD;
    }

    public DoPaymentRequest(int paysum, String cardDst, String paysystem) {
        super(MAKE_PAYMENT);
        payment = new Payment();
        payment.setReturnurl(RETURN_URL);
        payment.setCarddst(cardDst);
        payment.setPaysum(paysum);
        payment.setPaysystem(paysystem);
    }

    /**
     * Identifies the card by number and type instead of carddst. removeToken has to come after
     * super, because the AuthSection was already built with the stored token.
     */
    public DoPaymentRequest(int paysum, String cardNum, String cardTypeId,String paysystem) {
        super(MAKE_PAYMENT);
        getAuth().removeToken();
        payment = new Payment();
        payment.setReturnurl(RETURN_URL);
        payment.setCardNum(cardNum);
        payment.setCardTypeId(cardTypeId);
        payment.setPaysum(paysum);
        payment.setPaysystem(paysystem);
    }
}
