/*
 * Two-valued outcome with the constants OK and KO.
 */
package ru.evranor.strelka.model.objects;

public enum  State {
    OK,
    KO
}
