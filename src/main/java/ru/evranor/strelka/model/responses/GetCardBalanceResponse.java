/*
 * Response holder that exposes a single TransportCard through getTcard, with no setter.
 */
package ru.evranor.strelka.model.responses;

import ru.evranor.strelka.model.objects.TransportCard;

public class GetCardBalanceResponse extends BaseResponse {

    public TransportCard getTcard() {
        return tcard;
    }

    private TransportCard tcard;
}
