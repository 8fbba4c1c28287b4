/*
 * Supplies an EditCardFragment with its view model factory. When called, injectMembers obtains the
 * factory from the stored Provider and passes it to the static injectViewModelFactory, which sets
 * the fragment's field.
 */
package ru.evranor.strelka.ui.fragments.bankcards;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCardFragment_MembersInjector implements MembersInjector<EditCardFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EditCardFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditCardFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EditCardFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditCardFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so the fragment must declare it as non-private in this package.
   */
  public static void injectViewModelFactory(EditCardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
