/*
 * Response listing available pay systems under the JSON key paysystems; the list stays null until
 * set.
 */
package ru.evranor.strelka.model.responses

import com.google.gson.annotations.SerializedName

import ru.evranor.strelka.model.objects.PaySystem

class GetAvailablePaySystemsResponse : BaseResponse() {

    @SerializedName("paysystems")
    var paySystems: List<PaySystem>? = null

}
