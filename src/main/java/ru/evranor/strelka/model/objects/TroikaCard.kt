/*
 * A serializable Troika card number. As a data class, its equality and hash come from cardNum
 * alone.
 */
package ru.evranor.strelka.model.objects

import java.io.Serializable

data class TroikaCard(val cardNum : String) : Serializable {
    override fun toString() = "TroikaCard(cardNum='$cardNum')"
}
