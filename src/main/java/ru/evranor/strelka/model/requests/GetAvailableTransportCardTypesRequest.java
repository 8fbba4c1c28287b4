/*
 * Request for operation 15 that carries only the auth block and no payload.
 */
package ru.evranor.strelka.model.requests;

public class GetAvailableTransportCardTypesRequest extends BaseRequest{

    private final static int GET_AVAILABLE_TYPES = 15;

    public GetAvailableTransportCardTypesRequest() {
        super(GET_AVAILABLE_TYPES);
    }
}
