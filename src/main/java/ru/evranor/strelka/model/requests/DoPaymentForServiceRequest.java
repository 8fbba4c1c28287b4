/*
 * Builds payment requests for paid card services, either SMS notifications or deposit. There are
 * two factories: one for unassigned cards paid through a payment system, and one for assigned
 * cards paid from a source card. Each factory picks one of four operation codes, based on whether
 * the card is assigned and whether the service is new or prolonged.
 */
package ru.evranor.strelka.model.requests;

import ru.evranor.strelka.model.objects.Payment;
import ru.evranor.strelka.model.objects.ServiceForPayment;
import ru.evranor.strelka.model.objects.TransportCard;
import ru.evranor.strelka.model.objects.TransportCardServicesForPayment;

public class DoPaymentForServiceRequest extends BaseRequest {

    private final static int MAKE_PAYMENT_FOR_SERVICE_UNASSIGNED = 57;
    private final static int PROLONG_SERVICE_UNASSIGNED = 58;
    private final static int MAKE_PAYMENT_FOR_SERVICE_ASSIGNED = 63;
    private final static int PROLONG_SERVICE_ASSIGNED = 64;

    /**
     * Return URL used when the caller passes null.
     */
    private final static String RETURN_URL = "https://android_return_url.com";

    private TransportCard tcard; //Идентификатор карты - номер карты Стрелка

    private TransportCardServicesForPayment services; //Подключаемые услуги (СМС-оповещения и т.п.)

    /**
     * Private, so only the factories call it. The Payment is not kept in a field; it reaches the
     * request only inside the ServiceForPayment placed in services. If serviceType matches neither
     * case, services has no service set, and a null serviceType makes the switch throw
     * NullPointerException.
     */
    private DoPaymentForServiceRequest(int operation, String cardId, String paysystem, String cardSrc, String returnUrl, PaymentForServiceType serviceType) {
        super(operation);
        tcard = new TransportCard(cardId);

        Payment payment = new Payment();
        // A null paysystem or cardSrc leaves that Payment field unset; each factory passes null
        // for one of the two.
        if (paysystem != null)
            payment.setPaysystem(paysystem);
        if (cardSrc != null)
            payment.setCardSrc(cardSrc);
        if (returnUrl == null)
            payment.setReturnurl(RETURN_URL);
        else
            payment.setReturnurl(returnUrl);

        services = new TransportCardServicesForPayment();
        switch (serviceType){
            case SmsNotifications:
                services.setSmsNotifications(new ServiceForPayment(payment));
                break;
            case Deposit:
                services.setDeposit(new ServiceForPayment(payment));
                break;
        }
    }

    /**
     * prolongService true gives operation 58 and false gives 57; cardSrc is always null here.
     */
    public static DoPaymentForServiceRequest buildRequestForUnassignedCard(String cardId, String paysystem, boolean prolongService, String returnUrl, PaymentForServiceType serviceType) {
        return new DoPaymentForServiceRequest(
                prolongService ? PROLONG_SERVICE_UNASSIGNED : MAKE_PAYMENT_FOR_SERVICE_UNASSIGNED,
                cardId,
                paysystem,
                null,
                returnUrl,
                serviceType
        );
    }

    /**
     * prolongService true gives operation 64 and false gives 63; paysystem is always null here.
     */
    public static DoPaymentForServiceRequest buildRequestForAssignedCard(String cardId, String cardSrc, boolean prolongService, String returnUrl, PaymentForServiceType serviceType) {
        return new DoPaymentForServiceRequest(
                prolongService ? PROLONG_SERVICE_ASSIGNED : MAKE_PAYMENT_FOR_SERVICE_ASSIGNED,
                cardId,
                null,
                cardSrc,
                returnUrl,
                serviceType
        );
    }

    public TransportCard getTcard() {
        return tcard;
    }

    public void setTcard(TransportCard tcard) {
        this.tcard = tcard;
    }
}
