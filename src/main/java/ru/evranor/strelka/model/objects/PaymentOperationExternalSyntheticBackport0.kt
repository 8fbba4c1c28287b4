/*
 * Declares an empty singleton object that has no members at all.
 */
package ru.evranor.strelka.model.objects

object PaymentOperationExternalSyntheticBackport0 {
}
