package ru.evranor.strelka.model.objects

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The account holder: login (email or phone number dn), password, confirmation code and name.
 */
class Abonent : Serializable {
    var email: String? = null
    var dn: String? = null
    var password: String? = null
    var code: String? = null

    @SerializedName("namefirst")
    var nameFirst: String? = null

    @SerializedName("namemid")
    var nameMid: String? = null

    @SerializedName("namelast")
    var nameLast: String? = null
}
