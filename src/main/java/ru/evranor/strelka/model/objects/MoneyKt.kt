@file:JvmName("MoneyKt")

package ru.evranor.strelka.model.objects

/**
 * Returns cents value(0 - 99)
 */
val Money.cents: Int
    get() = value % 100

/**
 * Return true if money has cents
 */
fun Money.hasCents(): Boolean {
    // Example: Money(1250) has cents 50; Money(1200) has none.
    return cents != 0
}
