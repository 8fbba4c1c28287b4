/*
 * Creates a new TripsCache for each get call; this is the cache type that FetchLastTripsOperation
 * is constructed with. create returns a single lazily built factory.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations;

import dagger.internal.Factory;

public final class TripsCache_Factory implements Factory<TripsCache> {
  @Override
  public TripsCache get() {
    return newInstance();
  }

  public static TripsCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TripsCache newInstance() {
    return new TripsCache();
  }

  private static final class InstanceHolder {
    private static final TripsCache_Factory INSTANCE = new TripsCache_Factory();
  }
}
