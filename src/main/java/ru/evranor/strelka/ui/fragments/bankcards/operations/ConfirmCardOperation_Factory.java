/*
 * Returns a new ConfirmCardOperation from every get call. With no dependencies to hold, one
 * factory instance is shared through create.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations;

import dagger.internal.Factory;

public final class ConfirmCardOperation_Factory implements Factory<ConfirmCardOperation> {
  @Override
  public ConfirmCardOperation get() {
    return newInstance();
  }

  public static ConfirmCardOperation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfirmCardOperation newInstance() {
    return new ConfirmCardOperation();
  }

  /**
   * The shared factory is initialized on first access through create.
   */
  private static final class InstanceHolder {
    private static final ConfirmCardOperation_Factory INSTANCE = new ConfirmCardOperation_Factory();
  }
}
