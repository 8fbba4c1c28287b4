/*
 * Money-transfer settings that add a card number, read from the JSON key cardnum.
 */
package ru.evranor.strelka.model.objects

import com.google.gson.annotations.SerializedName

class TransportCardMoneyTransferFeatureSettings : TransportCardFeatureSettings() {
    @SerializedName("cardnum")
    var cardNum: String? = null
}
