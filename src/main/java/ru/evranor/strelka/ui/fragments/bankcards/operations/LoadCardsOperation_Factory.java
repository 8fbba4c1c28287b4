/*
 * Supplies a new LoadCardsOperation for each get call; BankCardsViewModel takes this type as its
 * first constructor argument. create returns a single factory instance that holds no state.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations;

import dagger.internal.Factory;

public final class LoadCardsOperation_Factory implements Factory<LoadCardsOperation> {
  @Override
  public LoadCardsOperation get() {
    return newInstance();
  }

  public static LoadCardsOperation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoadCardsOperation newInstance() {
    return new LoadCardsOperation();
  }

  private static final class InstanceHolder {
    private static final LoadCardsOperation_Factory INSTANCE = new LoadCardsOperation_Factory();
  }
}
