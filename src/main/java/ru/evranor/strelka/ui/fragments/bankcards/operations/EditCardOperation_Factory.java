/*
 * Supplies new EditCardOperation objects, one per get call. The operation takes no constructor
 * arguments, so the factory keeps no state and create returns a single lazily built instance.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations;

import dagger.internal.Factory;

public final class EditCardOperation_Factory implements Factory<EditCardOperation> {
  @Override
  public EditCardOperation get() {
    return newInstance();
  }

  public static EditCardOperation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditCardOperation newInstance() {
    return new EditCardOperation();
  }

  private static final class InstanceHolder {
    private static final EditCardOperation_Factory INSTANCE = new EditCardOperation_Factory();
  }
}
