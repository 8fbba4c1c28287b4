package ru.evranor.strelka.model.objects

/**
 * A captcha picture as Base64 text and the key the answer is sent with.
 */
class Captcha {
    var captchaImage: String? = null
    var captchaKey: String? = null
}
