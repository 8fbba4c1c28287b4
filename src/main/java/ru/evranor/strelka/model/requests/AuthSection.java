/*
 * Builds the auth block that every request carries: operation, session token, locale and app
 * version. The token is read from SimpleTokenManager when the block is built. If there is no
 * token, or the operation is the sign-in captcha, the token is cleared and the start app id is
 * sent in its place.
 */
package ru.evranor.strelka.model.requests;

import java.io.Serializable;

import ru.evranor.strelka.BuildConfig;
import ru.evranor.strelka.utils.LanguageManager;
import ru.evranor.strelka.workers.SimpleTokenManager;

public class AuthSection implements Serializable {

    private static final String APP_ID_START = "YOUR_APP_ID";

    private String op;
    private String token;
    private String appId; // Уникальный ключ приложения
    private String locale;//язык
    private String version;//версия

    /**
     * The int operation is sent as its decimal string, so 17 becomes "17".
     */
    public AuthSection(int op) {
        this(Integer.toString(op));
    }

    public AuthSection(String op) {
        this.op = op;
        token = SimpleTokenManager.getToken();
        //Если запрос капчи или токен пуст, то заполняем старт-параметрами
        if ((token == null) || (this.op.equals("GetSignInCaptcha"))) {
            appId = APP_ID_START;
            token = null;
        }
        locale = LanguageManager.getCurrentLanguage();
        version = BuildConfig.VERSION_NAME;
    }

    public AuthSection() {}

    /**
     * Puts the block back into its unauthenticated form after construction; DoPaymentRequest uses
     * this for payments made without a session.
     */
    public void removeToken(){
        token = null;
        appId = APP_ID_START;
    }

    public String getAppId() {
        return appId;
    }
    public String getToken() {
        return token;
    }
    public String getOp() {
        return op;
    }
    public void fillAppId() {appId = APP_ID_START;}
}
