/*
 * Response holder extending BaseResponse that exposes a single TransportCard through a getter,
 * with no setter.
 */
package ru.evranor.strelka.model.responses;

import ru.evranor.strelka.model.objects.TransportCard;

public class AddTransportCardResponse extends BaseResponse {

    private TransportCard tcard;

    public TransportCard getTcard() {
        return tcard;
    }
}
