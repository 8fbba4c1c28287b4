/*
 * Single-method listener with no arguments and no result.
 */
package ru.evranor.strelka.model.interfaces;

public interface ICallback {
    void onCallback();
}
