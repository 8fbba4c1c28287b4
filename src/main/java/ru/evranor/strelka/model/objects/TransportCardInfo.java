/*
 * Holds a transport card's balance, discount period and counts, tariff and lock threshold as a
 * serializable value object. Setting the balance keeps the value it replaces, so callers can
 * compare old and new balances through getPrevBalance. Discount dates are stored as strings and
 * turned into Date only when read, using the Joda ISO date-time parser. Balance and discount sum
 * also have readers that give zero instead of null.
 */
package ru.evranor.strelka.model.objects;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.joda.time.format.ISODateTimeFormat;

public class TransportCardInfo implements Serializable {

    private BigDecimal balance;//баланс
    private String discountstartdate;
    private String discountenddate;
    /**
     * Nullable, but getDiscountSum reports an unset value as 0.
     */
    private Float discountsum;
    private Integer discountcount;//сколько осталось до макс. скидки
    private Integer discountnextcount;//сколько поездок до следующей скидки
    private String tarifflink;
    private Integer numoftrips;

    private String tarif;

    /**
     * The full constructor does not take this value; it is only set through setBaseRate.
     */
    private Integer baserate;

    private Integer minbalancebeforelock;//минимальная сумма на карте

    /**
     * Balance held just before the last setBalance call. It stays null until that call, and is
     * still null after it if no balance had been set before.
     */
    private BigDecimal prevBalance;

    public TransportCardInfo() {
    }

    /**
     * Assigns balance directly, so no previous balance is recorded; baserate and prevBalance stay
     * null.
     */
    public TransportCardInfo(BigDecimal balance, String discountstartdate, String discountenddate, Float discountsum, Integer discountcount, Integer discountnextcount, String tarifflink, Integer numoftrips, String tarif, Integer minbalancebeforelock) {
        this.balance = balance;
        this.discountstartdate = discountstartdate;
        this.discountenddate = discountenddate;
        this.discountsum = discountsum;
        this.discountcount = discountcount;
        this.discountnextcount = discountnextcount;
        this.tarifflink = tarifflink;
        this.numoftrips = numoftrips;
        this.tarif = tarif;
        this.minbalancebeforelock = minbalancebeforelock;
    }

    public Integer getMinbalancebeforelock() {
        return minbalancebeforelock;
    }

    public void setMinbalancebeforelock(Integer minbalancebeforelock) {
        this.minbalancebeforelock = minbalancebeforelock;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    /**
     * The old value must be saved before it is overwritten. For example, a balance of 100 followed
     * by setBalance(80) leaves prevBalance 100 and balance 80.
     */
    public void setBalance(BigDecimal balance) {
        prevBalance = this.balance;
        this.balance = balance;
    }

    /**
     * intValue drops the fraction, so 99.75 is reported as 99; null means no previous balance was
     * recorded.
     */
    public Integer getPrevBalance() {
        return prevBalance == null ? null : prevBalance.intValue();
    }

    public boolean isBalanceNull() {
        return balance == null;
    }

    /**
     * Gives 0 for an unset balance, so it cannot tell unset from zero; use isBalanceNull for that.
     * The fraction is dropped as in getPrevBalance.
     */
    public int safeGetBalance() {
        return (balance != null) ? balance.intValue() : 0;
    }

    public String getDiscountStartDate() {
        return discountstartdate;
    }

    public void setDiscountStartDate(String discountstartdate) {
        this.discountstartdate = discountstartdate;
    }

    /**
     * Parses the stored string on every call. A string that is not ISO date-time throws
     * IllegalArgumentException from Joda, and a value with no offset is read in the default time
     * zone.
     */
    public Date getDiscountStart() {
        return discountstartdate == null ?
                null :
                ISODateTimeFormat.dateTimeParser().parseDateTime(discountstartdate).toDate();
    }

    public String getDiscountEndDate() {
        return discountenddate;
    }

    public void setDiscountEndDate(String discountenddate) {
        this.discountenddate = discountenddate;
    }

    /**
     * Same parsing and failure rules as getDiscountStart, applied to the end date.
     */
    public Date getDiscountEnd() {
        return discountenddate == null ?
                null :
                ISODateTimeFormat.dateTimeParser().parseDateTime(discountenddate).toDate();
    }

    /**
     * Gives 0 instead of null so callers can unbox the result safely.
     */
    public Float getDiscountSum() {
        return discountsum == null ? 0 : discountsum;
    }

    public void setDiscountSum(Float discountsum) {
        this.discountsum = discountsum;
    }

    public Integer getDiscountCount() {
        return discountcount;
    }

    public void setDiscountCount(Integer discountcount) {
        this.discountcount = discountcount;
    }

    public Integer getDiscountNextCount() {
        return discountnextcount;
    }

    public void setDiscountNextCount(Integer discountnextcount) {
        this.discountnextcount = discountnextcount;
    }

    public String getTariffLink() {
        return tarifflink;
    }

    public void setTariffLink(String tarifflink) {
        this.tarifflink = tarifflink;
    }

    public Integer getNumOfTrips() {
        return numoftrips;
    }

    public void setNumOfTrips(Integer numoftrips) {
        this.numoftrips = numoftrips;
    }

    public String getTariff() {
        return tarif;
    }

    public void setTariff(String tarif) {
        this.tarif = tarif;
    }

    public Integer getBaseRate() {return baserate;}

    public void setBaseRate(Integer baserate) {this.baserate = baserate;}
}
