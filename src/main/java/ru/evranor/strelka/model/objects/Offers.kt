/*
 * Groups five optional offers, each mapped by Gson from its own key such as personal-data or nko,
 * so a key absent from the JSON leaves its field null.
 */
package ru.evranor.strelka.model.objects

import com.google.gson.annotations.SerializedName

class Offers {
    @SerializedName("general")
    var generalOffer: Offer? = null

    @SerializedName("personal-data")
    var personalDataOffer: Offer? = null

    @SerializedName("autotopup")
    var autoTopUpOffer: Offer? = null

    @SerializedName("notifications")
    var notificationsOffer: Offer? = null

    @SerializedName("nko")
    var nkoOffer: Offer? = null
}
