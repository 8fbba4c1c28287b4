/*
 * Builds FiscUrlWithCache objects, each wrapping a FiscUrlCache taken from the stored Provider.
 * FetchTripDetailsOperation receives the result as its second constructor argument.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiscUrlWithCache_Factory implements Factory<FiscUrlWithCache> {
  private final Provider<FiscUrlCache> cacheProvider;

  public FiscUrlWithCache_Factory(Provider<FiscUrlCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public FiscUrlWithCache get() {
    // Returns a new object on every call; the cache it wraps comes from the provider.
    return newInstance(cacheProvider.get());
  }

  public static FiscUrlWithCache_Factory create(Provider<FiscUrlCache> cacheProvider) {
    return new FiscUrlWithCache_Factory(cacheProvider);
  }

  public static FiscUrlWithCache newInstance(FiscUrlCache cache) {
    return new FiscUrlWithCache(cache);
  }
}
