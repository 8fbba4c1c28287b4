package ru.evranor.strelka.model.objects

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Confirms a card by the last digits of the bank card bound to it.
 */
data class BtcCard(@SerializedName("lastdigits") val lastDigits: String) : Serializable
