/*
 * Builds a new AddCardOperation on each get call. Since this operation takes no dependencies,
 * create returns one shared factory rather than building another.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations;

import dagger.internal.Factory;

public final class AddCardOperation_Factory implements Factory<AddCardOperation> {
  @Override
  public AddCardOperation get() {
    return newInstance();
  }

  public static AddCardOperation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddCardOperation newInstance() {
    return new AddCardOperation();
  }

  /**
   * The shared factory is created lazily when create first runs, and the JVM's
   * class-initialization rules make that one-time step thread-safe.
   */
  private static final class InstanceHolder {
    private static final AddCardOperation_Factory INSTANCE = new AddCardOperation_Factory();
  }
}
