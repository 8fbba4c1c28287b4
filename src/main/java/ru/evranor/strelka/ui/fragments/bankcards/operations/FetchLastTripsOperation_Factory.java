/*
 * Builds FetchLastTripsOperation objects, the last-trips dependency of BankCardsViewModel, each
 * around a TripsCache read from the stored Provider.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchLastTripsOperation_Factory implements Factory<FetchLastTripsOperation> {
  private final Provider<TripsCache> cacheProvider;

  public FetchLastTripsOperation_Factory(Provider<TripsCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public FetchLastTripsOperation get() {
    // The provider is read on every call, so two operations share one cache only if the provider
    // returns the same one.
    return newInstance(cacheProvider.get());
  }

  public static FetchLastTripsOperation_Factory create(Provider<TripsCache> cacheProvider) {
    return new FetchLastTripsOperation_Factory(cacheProvider);
  }

  public static FetchLastTripsOperation newInstance(TripsCache cache) {
    return new FetchLastTripsOperation(cache);
  }
}
