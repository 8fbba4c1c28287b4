package ru.evranor.strelka.model.objects

/**
 * Represents money value in cents
 */
@JvmInline
public value class Money(public val value: Int)
