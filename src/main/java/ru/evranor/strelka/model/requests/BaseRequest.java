/*
 * Base of every request. Each constructor builds the AuthSection from the operation, so the token
 * is read when the request is created.
 */
package ru.evranor.strelka.model.requests;

import java.io.Serializable;

public class BaseRequest implements Serializable {

    private AuthSection auth;

    public BaseRequest(int operation) {
        auth = new AuthSection(operation);
    }

    public BaseRequest(String operation) {
        super();
        auth = new AuthSection(operation);
    }

    public AuthSection getAuth() {
        return auth;
    }
}
