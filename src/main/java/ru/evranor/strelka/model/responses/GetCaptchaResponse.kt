/*
 * Response with an optional Captcha under the JSON key captcha, read-only from outside this class.
 */
package ru.evranor.strelka.model.responses

import com.google.gson.annotations.SerializedName

import ru.evranor.strelka.model.objects.Captcha

class GetCaptchaResponse : BaseResponse() {

    @SerializedName("captcha")
    var captchaBlock: Captcha? = null
        private set

}
