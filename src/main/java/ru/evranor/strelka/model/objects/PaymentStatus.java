/*
 * Holds only an integer status and has an explicit no-argument constructor.
 */
package ru.evranor.strelka.model.objects;

public class PaymentStatus {
    public PaymentStatus() {
    }

    public int status;
}
