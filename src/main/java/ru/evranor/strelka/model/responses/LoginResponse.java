/*
 * Response holder whose access token is read from the nested AuthSection; getAccessToken throws
 * NullPointerException when auth is null.
 */
package ru.evranor.strelka.model.responses;

import ru.evranor.strelka.model.requests.AuthSection;

public class LoginResponse extends BaseResponse {

    public String getAccessToken() {
        return auth.getToken();
    }

    private String refreshToken;

    private AuthSection auth;
}
