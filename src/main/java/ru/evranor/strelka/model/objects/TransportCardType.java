/*
 * Plain public-field holder for one card type: its name, id and code, payment limits, maximum
 * balance, and flags for wallet, ticket and NFC support.
 */
package ru.evranor.strelka.model.objects;

public class TransportCardType {
    public String cardtypesectors;
    public Integer cardtypepaymin;
    public Integer cardtypepaymax;
    public String cardtypename;
    public String cardtypedesc;
    public String cardtypeid;
    public String cardtypecode;
    public Integer cardtypemaxbalance;
    public Boolean cardtypeiswallet;
    public Boolean cardtypeisticket;
    public Boolean cardtypeisnfc;
}
