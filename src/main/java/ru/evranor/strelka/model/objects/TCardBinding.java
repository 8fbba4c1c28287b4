/*
 * Pairs a transport card with a form name that tells which kind it is. Each constructor sets form
 * to its constant and fills only its own card field, leaving the other two null. The code field is
 * set later through setCode. Serialising succeeds only if the card object that was set is itself
 * serializable.
 */
package ru.evranor.strelka.model.objects;

import java.io.Serializable;
import java.util.Objects;

public class TCardBinding implements Serializable {

    public static final String FORM_UNKNOWN = "unknown";
    public static final String FORM_STRELKA_CARD_PIN = "strelka.cardpin";
    public static final String FORM_TROIKA_CARD_NUMBER = "troika.cardnum";
    public static final String FORM_BTC_LAST_DIGITS = "btc.lastdigits";

    public TCardBinding(StrelkaCard strelka) {
        this.form = FORM_STRELKA_CARD_PIN;
        this.strelka = strelka;
    }

    public TCardBinding(TroikaCard troika) {
        this.form = FORM_TROIKA_CARD_NUMBER;
        this.troika = troika;
    }

    public TCardBinding(BtcCard btc) {
        this.form = FORM_BTC_LAST_DIGITS;
        this.btc = btc;
    }

    String form;
    StrelkaCard strelka;
    TroikaCard troika;
    BtcCard btc;
    /**
     * Null until setCode is called; it counts in equality, the hash and toString.
     */
    String code;

    public String getForm() {
        return form;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass, so a subclass instance never equals a TCardBinding.
        if (o == null || getClass() != o.getClass()) return false;
        TCardBinding that = (TCardBinding) o;
        return Objects.equals(form, that.form) &&
                Objects.equals(strelka, that.strelka) &&
                Objects.equals(troika, that.troika) &&
                Objects.equals(btc, that.btc) &&
                Objects.equals(code, that.code);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts nulls, which matters because two of the three card fields are
        // always null after construction.
        return Objects.hash(form, strelka, troika, btc, code);
    }

    @Override
    public String toString() {
        // Prints all five fields, with form and code quoted and the card objects shown through
        // their own toString.
        return "TCardBinding{" +
                "form='" + form + '\'' +
                ", strelka=" + strelka +
                ", troika=" + troika +
                ", btc=" + btc +
                ", code='" + code + '\'' +
                '}';
    }
}
