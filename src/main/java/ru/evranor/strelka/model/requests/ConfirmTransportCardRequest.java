/*
 * Builds the request whose op is ConfirmAbonentTransportCardWithFormUnknownFormSupport for one
 * card id, typed as a Strelka card. The binding and the extra card number are optional, set after
 * construction, and stay null otherwise.
 */
package ru.evranor.strelka.model.requests;

import ru.evranor.strelka.model.objects.TCardBinding;
import ru.evranor.strelka.model.objects.TransportCard;

public class ConfirmTransportCardRequest extends BaseRequest {

    private TransportCard tcard;

    TCardBinding tcardbinding;
    String cardtroikanumberDEBUG;

    public ConfirmTransportCardRequest(String cardId) {
        super("ConfirmAbonentTransportCardWithFormUnknownFormSupport");
        tcard = new TransportCard(cardId);
        tcard.setCardTypeId(TransportCard.STRELKA_CARD_ID);
    }

    /**
     * Returns the card object held by the request, so changes made to it become part of the
     * request.
     */
    public TransportCard getTransportCard() {
        return tcard;
    }
    public TCardBinding getTransportCardBinding(){return  tcardbinding;}
    public void setTransportCardBinding(TCardBinding tcardbinding){this.tcardbinding=tcardbinding;}
    public void setCardtroikanumberDEBUG(String card){cardtroikanumberDEBUG=card;}
}
