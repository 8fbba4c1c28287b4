package ru.evranor.strelka.model.interfaces;

/**
 * Listener that receives the chosen amount as an int.
 */
public interface IOnAmountSelectedListener {
    void onAmountSelected(int amount);
}
