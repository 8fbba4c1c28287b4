/*
 * Two page variants: DESKTOP and MOBILE.
 */
package ru.evranor.strelka.model.objects;

public enum PageType {
    DESKTOP,
    MOBILE
}
