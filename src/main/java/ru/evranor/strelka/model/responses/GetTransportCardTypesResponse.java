/*
 * Response holder with public lists of TransportCardType and TransportCardCommission entries, read
 * directly as fields since the class has no getters.
 */
package ru.evranor.strelka.model.responses;

import java.util.List;

import ru.evranor.strelka.model.objects.TransportCardCommission;
import ru.evranor.strelka.model.objects.TransportCardType;

public class GetTransportCardTypesResponse extends BaseResponse {
    public List<TransportCardType> tcardtypes;
    public List<TransportCardCommission> tcardops;
}
