/*
 * Declares no constants, so the only value a variable of this type can hold is null.
 */
package ru.evranor.strelka.model.objects;

public enum UserState {
    ;
}
