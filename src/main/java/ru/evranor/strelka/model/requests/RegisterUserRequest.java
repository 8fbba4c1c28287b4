/*
 * Serializable holder for an Abonent to register; unlike the sibling requests it does not extend
 * BaseRequest, so it sets no request code.
 */
package ru.evranor.strelka.model.requests;

import java.io.Serializable;

import ru.evranor.strelka.model.objects.Abonent;

public class RegisterUserRequest implements Serializable {

    private Abonent user;

    public Abonent getUser() {
        return user;
    }

    public void setUser(Abonent user) {
        this.user = user;
    }
}
