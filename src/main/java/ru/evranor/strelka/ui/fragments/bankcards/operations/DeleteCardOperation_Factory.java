/*
 * Creates a new DeleteCardOperation on each get call. The factory holds no state, so create hands
 * back the single instance kept in InstanceHolder.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations;

import dagger.internal.Factory;

public final class DeleteCardOperation_Factory implements Factory<DeleteCardOperation> {
  @Override
  public DeleteCardOperation get() {
    return newInstance();
  }

  public static DeleteCardOperation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the no-argument constructor directly.
   */
  public static DeleteCardOperation newInstance() {
    return new DeleteCardOperation();
  }

  private static final class InstanceHolder {
    private static final DeleteCardOperation_Factory INSTANCE = new DeleteCardOperation_Factory();
  }
}
