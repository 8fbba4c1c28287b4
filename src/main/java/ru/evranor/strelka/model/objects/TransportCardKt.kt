/*
 * Classifies cards by category and discount dates. A card whose category is privileged but which
 * lacks either discount date is what invisibleDiscount reports.
 */
@file:JvmName("TransportCardKt")

package ru.evranor.strelka.model.objects

fun TransportCard.isPrivilege() = cardCategory?.isPrivilege() ?: false

fun TransportCard.hasDiscountPeriod() = transportCardInfo.hasDiscountPeriod()

/**
 * Exact, case-sensitive match on these three names. Any other category, or none, is not
 * privileged.
 */
fun String.isPrivilege() =
        this == "Discount" || this == "Student" || this == "StudentCountryside"

/**
 * Both ends are required, so a period with only a start or only an end counts as none.
 */
fun TransportCardInfo.hasDiscountPeriod() = discountEnd != null && discountStart != null

fun TransportCard.invisibleDiscount() = isPrivilege() && !hasDiscountPeriod()
