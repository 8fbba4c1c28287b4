package ru.evranor.strelka.model.interfaces;

/**
 * Click on an item of type T, e.g. a bank card or a trip in a list.
 */
public interface IOnClick<T> {
    void onClick(T item);
}
