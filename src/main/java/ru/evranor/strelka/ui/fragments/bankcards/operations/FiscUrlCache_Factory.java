/*
 * Returns a new FiscUrlCache from every get call, so repeated calls never share a cache between
 * FiscUrlWithCache objects. create gives the single shared factory.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations;

import dagger.internal.Factory;

public final class FiscUrlCache_Factory implements Factory<FiscUrlCache> {
  @Override
  public FiscUrlCache get() {
    return newInstance();
  }

  public static FiscUrlCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FiscUrlCache newInstance() {
    return new FiscUrlCache();
  }

  private static final class InstanceHolder {
    private static final FiscUrlCache_Factory INSTANCE = new FiscUrlCache_Factory();
  }
}
