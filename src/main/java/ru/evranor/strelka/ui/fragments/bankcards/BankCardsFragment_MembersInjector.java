/*
 * Assigns the view model factory field of an existing BankCardsFragment. The injector keeps one
 * Provider, and injectMembers takes a value from it at the time of the call before handing it to
 * the static setter. A fragment injected twice ends up with whatever the provider returned the
 * second time.
 */
package ru.evranor.strelka.ui.fragments.bankcards;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardsFragment_MembersInjector implements MembersInjector<BankCardsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BankCardsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BankCardsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BankCardsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BankCardsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BankCardsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
