/*
 * Supplies a LicenseListFragment's viewModelFactory field through Dagger's MembersInjector
 * contract. create only wraps the provider. injectMembers fetches a factory and passes it to the
 * static injectViewModelFactory, which does the plain field assignment and can also be called
 * directly with a factory already at hand.
 */
package ru.evranor.strelka.ui.fragments.Settings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LicenseListFragment_MembersInjector implements MembersInjector<LicenseListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LicenseListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LicenseListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LicenseListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LicenseListFragment instance) {
    // get() runs on every injection, so sharing of the factory between fragments depends only on
    // the provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LicenseListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
