/*
 * Injects the view model factory into a CardTripDetailsFragment once the fragment exists.
 * injectMembers queries the stored Provider once per call. The resulting factory is passed to
 * injectViewModelFactory, which writes it straight into the fragment's field.
 */
package ru.evranor.strelka.ui.fragments.bankcards;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardTripDetailsFragment_MembersInjector implements MembersInjector<CardTripDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CardTripDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CardTripDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CardTripDetailsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CardTripDetailsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Can be called on its own to set the field with a factory the caller supplies.
   */
  public static void injectViewModelFactory(CardTripDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
