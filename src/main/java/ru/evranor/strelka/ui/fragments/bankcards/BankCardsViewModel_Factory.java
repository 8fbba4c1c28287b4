/*
 * Creates BankCardsViewModel objects from six providers, one for each card operation: loading,
 * adding, deleting, setting the default, confirming and fetching last trips. The constructor and
 * create only store the providers. get reads all six providers and passes the values to
 * newInstance, which calls the view model constructor. The constructor takes its arguments by
 * position, so the order in which the providers are read must match it.
 */
package ru.evranor.strelka.ui.fragments.bankcards;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evranor.strelka.ui.fragments.bankcards.operations.AddCardOperation;
import ru.evranor.strelka.ui.fragments.bankcards.operations.ConfirmCardOperation;
import ru.evranor.strelka.ui.fragments.bankcards.operations.DeleteCardOperation;
import ru.evranor.strelka.ui.fragments.bankcards.operations.FetchLastTripsOperation;
import ru.evranor.strelka.ui.fragments.bankcards.operations.LoadCardsOperation;
import ru.evranor.strelka.ui.fragments.bankcards.operations.SetDefaultOperation;

public final class BankCardsViewModel_Factory implements Factory<BankCardsViewModel> {
  /**
   * Supplies the LoadCardsOperation, which the view model constructor receives as its first
   * argument under the name updateCards.
   */
  private final Provider<LoadCardsOperation> updateCardsProvider;

  private final Provider<AddCardOperation> addCardProvider;

  private final Provider<DeleteCardOperation> deleteCardProvider;

  private final Provider<SetDefaultOperation> setDefaultProvider;

  private final Provider<ConfirmCardOperation> confirmCardProvider;

  private final Provider<FetchLastTripsOperation> lastTripsProvider;

  public BankCardsViewModel_Factory(Provider<LoadCardsOperation> updateCardsProvider,
      Provider<AddCardOperation> addCardProvider,
      Provider<DeleteCardOperation> deleteCardProvider,
      Provider<SetDefaultOperation> setDefaultProvider,
      Provider<ConfirmCardOperation> confirmCardProvider,
      Provider<FetchLastTripsOperation> lastTripsProvider) {
    this.updateCardsProvider = updateCardsProvider;
    this.addCardProvider = addCardProvider;
    this.deleteCardProvider = deleteCardProvider;
    this.setDefaultProvider = setDefaultProvider;
    this.confirmCardProvider = confirmCardProvider;
    this.lastTripsProvider = lastTripsProvider;
  }

  @Override
  public BankCardsViewModel get() {
    // All six providers are read on every call, and a new view model is returned. The six argument
    // types are all distinct, so swapping two of them here would not compile.
    return newInstance(updateCardsProvider.get(), addCardProvider.get(), deleteCardProvider.get(), setDefaultProvider.get(), confirmCardProvider.get(), lastTripsProvider.get());
  }

  /**
   * Static counterpart of the public constructor; it stores the providers without reading any of
   * them.
   */
  public static BankCardsViewModel_Factory create(
      Provider<LoadCardsOperation> updateCardsProvider,
      Provider<AddCardOperation> addCardProvider,
      Provider<DeleteCardOperation> deleteCardProvider,
      Provider<SetDefaultOperation> setDefaultProvider,
      Provider<ConfirmCardOperation> confirmCardProvider,
      Provider<FetchLastTripsOperation> lastTripsProvider) {
    return new BankCardsViewModel_Factory(updateCardsProvider, addCardProvider, deleteCardProvider, setDefaultProvider, confirmCardProvider, lastTripsProvider);
  }

  /**
   * Builds the view model from operations the caller already holds, with no providers involved.
   */
  public static BankCardsViewModel newInstance(LoadCardsOperation updateCards,
      AddCardOperation addCard, DeleteCardOperation deleteCard, SetDefaultOperation setDefault,
      ConfirmCardOperation confirmCard, FetchLastTripsOperation lastTrips) {
    return new BankCardsViewModel(updateCards, addCard, deleteCard, setDefault, confirmCard, lastTrips);
  }
}
