/*
 * Commission entry with string coid, cotype and cardtypeid fields plus three Integer fields that
 * may be null.
 */
package ru.evranor.strelka.model.objects;

public class TransportCardCommission
{
    public String	coid;
    public Integer	cocombtm;
    public Integer	cocomtop;
    public Integer	cocost;
    public String	cotype;
    public String	cardtypeid;
}
