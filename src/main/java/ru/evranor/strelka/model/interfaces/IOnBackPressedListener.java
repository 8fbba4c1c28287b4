/*
 * Listener hook that lets a receiver handle a back press.
 */
package ru.evranor.strelka.model.interfaces;

public interface IOnBackPressedListener {
    void onBackPressed();
}
