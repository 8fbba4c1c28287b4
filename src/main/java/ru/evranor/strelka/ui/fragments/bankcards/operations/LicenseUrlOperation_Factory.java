/*
 * Creates a new LicenseUrlOperation on every get call. The operation has no constructor arguments,
 * so the factory keeps nothing and create returns one shared instance that InstanceHolder builds
 * lazily.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations;

import dagger.internal.Factory;

public final class LicenseUrlOperation_Factory implements Factory<LicenseUrlOperation> {
  @Override
  public LicenseUrlOperation get() {
    return newInstance();
  }

  public static LicenseUrlOperation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LicenseUrlOperation newInstance() {
    return new LicenseUrlOperation();
  }

  private static final class InstanceHolder {
    private static final LicenseUrlOperation_Factory INSTANCE = new LicenseUrlOperation_Factory();
  }
}
