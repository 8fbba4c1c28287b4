package ru.evranor.strelka.model.objects

/**
 * The captcha key and the text the user read from it.
 */
class CaptchaLogin(val captchaId: String, val captchaText: String)
