/*
 * Constructs BankCardTripDetailsWithCache objects around a TripCache supplied by the stored
 * Provider. create wraps the provider, and get reads it and calls newInstance.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardTripDetailsWithCache_Factory implements Factory<BankCardTripDetailsWithCache> {
  private final Provider<TripCache> cacheProvider;

  public BankCardTripDetailsWithCache_Factory(Provider<TripCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public BankCardTripDetailsWithCache get() {
    // Whether separate results share one TripCache depends on how the provider is scoped.
    return newInstance(cacheProvider.get());
  }

  public static BankCardTripDetailsWithCache_Factory create(
      Provider<TripCache> cacheProvider) {
    return new BankCardTripDetailsWithCache_Factory(cacheProvider);
  }

  public static BankCardTripDetailsWithCache newInstance(TripCache cache) {
    return new BankCardTripDetailsWithCache(cache);
  }
}
