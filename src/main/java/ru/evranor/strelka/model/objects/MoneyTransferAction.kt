/*
 * Transfer action with an optional card number that Gson maps to the cardnum key.
 */
package ru.evranor.strelka.model.objects

import com.google.gson.annotations.SerializedName

class MoneyTransferAction(action: String) : MoneyMoveActionBase(action) {
    @SerializedName("cardnum")
    var cardNum: String? = null
}
