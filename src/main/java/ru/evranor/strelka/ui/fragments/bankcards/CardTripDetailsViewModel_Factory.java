/*
 * Produces CardTripDetailsViewModel objects whose only dependency is a FetchTripDetailsOperation
 * taken from the stored Provider. create wraps the provider, get pulls the operation from it, and
 * newInstance runs the constructor.
 */
package ru.evranor.strelka.ui.fragments.bankcards;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evranor.strelka.ui.fragments.bankcards.operations.FetchTripDetailsOperation;

public final class CardTripDetailsViewModel_Factory implements Factory<CardTripDetailsViewModel> {
  private final Provider<FetchTripDetailsOperation> fetchDetailsProvider;

  public CardTripDetailsViewModel_Factory(
      Provider<FetchTripDetailsOperation> fetchDetailsProvider) {
    this.fetchDetailsProvider = fetchDetailsProvider;
  }

  @Override
  public CardTripDetailsViewModel get() {
    // Every call constructs a new view model; how long the operation lives is decided by the
    // provider.
    return newInstance(fetchDetailsProvider.get());
  }

  public static CardTripDetailsViewModel_Factory create(
      Provider<FetchTripDetailsOperation> fetchDetailsProvider) {
    return new CardTripDetailsViewModel_Factory(fetchDetailsProvider);
  }

  public static CardTripDetailsViewModel newInstance(FetchTripDetailsOperation fetchDetails) {
    return new CardTripDetailsViewModel(fetchDetails);
  }
}
