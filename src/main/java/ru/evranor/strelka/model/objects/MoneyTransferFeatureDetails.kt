/*
 * Transfer details adding a nullable card number that Gson maps to the cardnum key.
 */
package ru.evranor.strelka.model.objects

import com.google.gson.annotations.SerializedName

class MoneyTransferFeatureDetails : MoneyMoveFeatureDetailsBase() {
    @SerializedName("cardnum")
    val cardNum: String? = null
}
