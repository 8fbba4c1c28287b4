/*
 * Lists the purposes a login confirmation may serve, plus a custom one.
 */
package ru.evranor.strelka.model.enums;

public enum ActionForConfirmLogin {
    CONFIRM_FOR_REGISTRATION,
    CONFIRM_FOR_RESET_PASSWORD,
    CONFIRM_FOR_CHANGE_LOGIN_INFO,
    CONFIRM_FOR_VIRTUAL_STRELKA,
    CUSTOM_ACTION;
}
