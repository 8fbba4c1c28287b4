package ru.evranor.strelka.model.interfaces;

/**
 * Request to add a new item under the given title, e.g. a bank card with its alias.
 */
public interface IOnAdd {
    void add(String title);
}
