/*
 * Creates EditCardViewModel objects, each built around an EditCardOperation that get reads from
 * the stored Provider. newInstance holds the constructor call, so it can be used without a
 * provider.
 */
package ru.evranor.strelka.ui.fragments.bankcards;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evranor.strelka.ui.fragments.bankcards.operations.EditCardOperation;

public final class EditCardViewModel_Factory implements Factory<EditCardViewModel> {
  private final Provider<EditCardOperation> editCardProvider;

  public EditCardViewModel_Factory(Provider<EditCardOperation> editCardProvider) {
    this.editCardProvider = editCardProvider;
  }

  @Override
  public EditCardViewModel get() {
    // A new view model is returned from every call.
    return newInstance(editCardProvider.get());
  }

  public static EditCardViewModel_Factory create(
      Provider<EditCardOperation> editCardProvider) {
    return new EditCardViewModel_Factory(editCardProvider);
  }

  public static EditCardViewModel newInstance(EditCardOperation editCard) {
    return new EditCardViewModel(editCard);
  }
}
