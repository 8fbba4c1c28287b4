/*
 * Creates FetchTripDetailsOperation objects, the dependency of CardTripDetailsViewModel, from two
 * providers: one for BankCardTripDetailsWithCache and one for FiscUrlWithCache. The other
 * factories in this package build each of those around its own cache type, TripCache and
 * FiscUrlCache respectively.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchTripDetailsOperation_Factory implements Factory<FetchTripDetailsOperation> {
  private final Provider<BankCardTripDetailsWithCache> cardDetailsProvider;

  private final Provider<FiscUrlWithCache> fiscInfoProvider;

  public FetchTripDetailsOperation_Factory(
      Provider<BankCardTripDetailsWithCache> cardDetailsProvider,
      Provider<FiscUrlWithCache> fiscInfoProvider) {
    this.cardDetailsProvider = cardDetailsProvider;
    this.fiscInfoProvider = fiscInfoProvider;
  }

  @Override
  public FetchTripDetailsOperation get() {
    // Both providers are read on each call, card details first, to match the constructor's
    // argument order.
    return newInstance(cardDetailsProvider.get(), fiscInfoProvider.get());
  }

  public static FetchTripDetailsOperation_Factory create(
      Provider<BankCardTripDetailsWithCache> cardDetailsProvider,
      Provider<FiscUrlWithCache> fiscInfoProvider) {
    return new FetchTripDetailsOperation_Factory(cardDetailsProvider, fiscInfoProvider);
  }

  public static FetchTripDetailsOperation newInstance(BankCardTripDetailsWithCache cardDetails,
      FiscUrlWithCache fiscInfo) {
    return new FetchTripDetailsOperation(cardDetails, fiscInfo);
  }
}
