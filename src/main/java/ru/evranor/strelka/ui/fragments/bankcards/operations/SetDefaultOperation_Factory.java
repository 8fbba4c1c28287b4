/*
 * Makes a new SetDefaultOperation for each get call; BankCardsViewModel takes this type as its
 * fourth constructor argument. create returns the one shared factory, held lazily in
 * InstanceHolder.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations;

import dagger.internal.Factory;

public final class SetDefaultOperation_Factory implements Factory<SetDefaultOperation> {
  @Override
  public SetDefaultOperation get() {
    return newInstance();
  }

  public static SetDefaultOperation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SetDefaultOperation newInstance() {
    return new SetDefaultOperation();
  }

  private static final class InstanceHolder {
    private static final SetDefaultOperation_Factory INSTANCE = new SetDefaultOperation_Factory();
  }
}
