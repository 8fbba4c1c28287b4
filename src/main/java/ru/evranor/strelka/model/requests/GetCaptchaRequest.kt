/*
 * Request with only the sign-in captcha action and no extra fields.
 */
package ru.evranor.strelka.model.requests

class GetCaptchaRequest : BaseRequest("GetSignInCaptcha")
