/*
 * Two payment modes: MANUAL and AUTO.
 */
package ru.evranor.strelka.model.objects;

public enum PayMode {
    MANUAL,
    AUTO;
}
