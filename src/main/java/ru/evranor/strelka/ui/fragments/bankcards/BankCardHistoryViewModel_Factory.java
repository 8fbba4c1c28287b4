/*
 * Builds BankCardHistoryViewModel instances from two providers, one for a FilterManager and one
 * for a FetchHistoryOperation. The constructor and create only store the providers, so nothing is
 * fetched until get runs. get reads both providers and forwards the values to newInstance, which
 * calls the view model constructor.
 */
package ru.evranor.strelka.ui.fragments.bankcards;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.FilterManager;
import ru.evranor.strelka.ui.fragments.bankcards.operations.FetchHistoryOperation;

public final class BankCardHistoryViewModel_Factory implements Factory<BankCardHistoryViewModel> {
  private final Provider<FilterManager> filterManagerProvider;

  private final Provider<FetchHistoryOperation> historyOperationProvider;

  public BankCardHistoryViewModel_Factory(Provider<FilterManager> filterManagerProvider,
      Provider<FetchHistoryOperation> historyOperationProvider) {
    this.filterManagerProvider = filterManagerProvider;
    this.historyOperationProvider = historyOperationProvider;
  }

  @Override
  public BankCardHistoryViewModel get() {
    // The providers are read in the constructor's argument order on every call, and each call
    // returns a new view model.
    return newInstance(filterManagerProvider.get(), historyOperationProvider.get());
  }

  public static BankCardHistoryViewModel_Factory create(
      Provider<FilterManager> filterManagerProvider,
      Provider<FetchHistoryOperation> historyOperationProvider) {
    return new BankCardHistoryViewModel_Factory(filterManagerProvider, historyOperationProvider);
  }

  public static BankCardHistoryViewModel newInstance(FilterManager filterManager,
      FetchHistoryOperation historyOperation) {
    return new BankCardHistoryViewModel(filterManager, historyOperation);
  }
}
