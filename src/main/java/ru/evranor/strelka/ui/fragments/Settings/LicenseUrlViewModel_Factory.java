/*
 * Builds LicenseUrlViewModel instances for Dagger. get() asks the stored provider for a
 * LicenseUrlOperation on each call and passes it to newInstance, so every get() returns a new view
 * model.
 */
package ru.evranor.strelka.ui.fragments.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evranor.strelka.ui.fragments.bankcards.operations.LicenseUrlOperation;

public final class LicenseUrlViewModel_Factory implements Factory<LicenseUrlViewModel> {
  private final Provider<LicenseUrlOperation> urlOperationProvider;

  public LicenseUrlViewModel_Factory(Provider<LicenseUrlOperation> urlOperationProvider) {
    this.urlOperationProvider = urlOperationProvider;
  }

  @Override
  public LicenseUrlViewModel get() {
    return newInstance(urlOperationProvider.get());
  }

  public static LicenseUrlViewModel_Factory create(
      Provider<LicenseUrlOperation> urlOperationProvider) {
    return new LicenseUrlViewModel_Factory(urlOperationProvider);
  }

  /**
   * Lets callers construct the view model from an operation they already hold, without going
   * through a provider.
   */
  public static LicenseUrlViewModel newInstance(LicenseUrlOperation urlOperation) {
    return new LicenseUrlViewModel(urlOperation);
  }
}
