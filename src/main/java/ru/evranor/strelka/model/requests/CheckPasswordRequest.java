/*
 * Builds the operation-43 request that sends a password inside a newly created Abonent.
 */
package ru.evranor.strelka.model.requests;

import ru.evranor.strelka.model.objects.Abonent;

public class CheckPasswordRequest extends BaseRequest {

    public final static int CHECK_PASSWORD_ACTION = 43;

    Abonent abonent;

    public CheckPasswordRequest(String password) {
        super(CHECK_PASSWORD_ACTION);
        abonent = new Abonent();
        abonent.setPassword(password);
    }
}
