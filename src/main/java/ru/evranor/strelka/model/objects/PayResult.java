/*
 * Pairs a payment id string with an integer status.
 */
package ru.evranor.strelka.model.objects;

public class PayResult {
    public String payid;
    public int status;
}
