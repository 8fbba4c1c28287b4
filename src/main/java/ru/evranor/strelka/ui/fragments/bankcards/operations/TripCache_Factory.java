/*
 * Returns a new TripCache from each get call; this is the cache type that
 * BankCardTripDetailsWithCache is constructed with. create gives one shared factory.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations;

import dagger.internal.Factory;

public final class TripCache_Factory implements Factory<TripCache> {
  @Override
  public TripCache get() {
    return newInstance();
  }

  public static TripCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TripCache newInstance() {
    return new TripCache();
  }

  private static final class InstanceHolder {
    private static final TripCache_Factory INSTANCE = new TripCache_Factory();
  }
}
