/*
 * Login request for a caller-given operation, carrying the abonent and an optional captcha that
 * Gson writes under the name captcha. The sms code accessors go through the abonent, so setUser
 * must be called first; without an abonent they throw NullPointerException.
 */
package ru.evranor.strelka.model.requests;

import com.google.gson.annotations.SerializedName;

import ru.evranor.strelka.model.objects.Abonent;
import ru.evranor.strelka.model.objects.CaptchaLogin;

public class LoginRequest extends BaseRequest {

    private Abonent abonent;
    @SerializedName("captcha")
    private CaptchaLogin captcha = null; //для captcha

    public LoginRequest(int operation) {
        super(operation);
    }

    public String getSmsCode() {
        return abonent.getCode();
    }

    public void setSmsCode(String smsCode) {
        abonent.setCode(smsCode);
    }

    public Abonent getUser() {
        return abonent;
    }

    public void setUser(Abonent user) {
        this.abonent = user;
    }

    public CaptchaLogin getCaptcha() {
        return captcha;
    }

    public void setCaptcha(CaptchaLogin captcha) {
        this.captcha = captcha;
    }
}
