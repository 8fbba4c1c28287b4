/*
 * Produces a new FetchHistoryOperation from every get call; this is the operation type that
 * BankCardHistoryViewModel receives. create returns one shared factory that holds no state.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations;

import dagger.internal.Factory;

public final class FetchHistoryOperation_Factory implements Factory<FetchHistoryOperation> {
  @Override
  public FetchHistoryOperation get() {
    return newInstance();
  }

  public static FetchHistoryOperation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FetchHistoryOperation newInstance() {
    return new FetchHistoryOperation();
  }

  private static final class InstanceHolder {
    private static final FetchHistoryOperation_Factory INSTANCE = new FetchHistoryOperation_Factory();
  }
}
