/*
 * Response holder exposing a list of TransportCard objects through getCards, which returns the
 * stored list itself.
 */
package ru.evranor.strelka.model.responses;

import java.util.List;

import ru.evranor.strelka.model.objects.TransportCard;

public class TransportCardInfoResponse extends BaseResponse {

    public List<TransportCard> getCards() {
        return cards;
    }

    private List<TransportCard> cards;
}
