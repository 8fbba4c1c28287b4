/*
 * Response holder whose package-private tcardbinding field is read through
 * getTransportCardBinding.
 */
package ru.evranor.strelka.model.responses;

import ru.evranor.strelka.model.objects.TCardBinding;

public class ConfirmTransportCardResponse extends BaseResponse {

    TCardBinding tcardbinding;

    public TCardBinding getTransportCardBinding() {
        return tcardbinding;
    }
}
