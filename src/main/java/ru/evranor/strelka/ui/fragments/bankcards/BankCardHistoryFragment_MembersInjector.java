/*
 * Sets the viewModelFactory field of a BankCardHistoryFragment that already exists, so the
 * fragment can build its view model afterwards. injectMembers takes one factory from the stored
 * Provider at the time of the call and passes it to the static setter, which assigns the
 * fragment's field directly.
 */
package ru.evranor.strelka.ui.fragments.bankcards;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardHistoryFragment_MembersInjector implements MembersInjector<BankCardHistoryFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BankCardHistoryFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BankCardHistoryFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BankCardHistoryFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BankCardHistoryFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The direct assignment means the fragment's field cannot be private, and a caller holding a
   * factory can set it without an injector.
   */
  public static void injectViewModelFactory(BankCardHistoryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
