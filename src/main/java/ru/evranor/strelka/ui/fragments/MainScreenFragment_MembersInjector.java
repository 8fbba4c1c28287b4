/*
 * Dagger members injector for MainScreenFragment. It keeps the TransportCardManager Provider given
 * at construction. Each injectMembers call takes a fresh value from that provider and assigns it
 * through the static injectTransportCardManager, which can also set an already-built manager
 * directly. The target field must be visible from this package.
 */
package ru.evranor.strelka.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evranor.strelka.utils.TransportCardManager;

public final class MainScreenFragment_MembersInjector implements MembersInjector<MainScreenFragment> {
  private final Provider<TransportCardManager> transportCardManagerProvider;

  public MainScreenFragment_MembersInjector(
      Provider<TransportCardManager> transportCardManagerProvider) {
    this.transportCardManagerProvider = transportCardManagerProvider;
  }

  public static MembersInjector<MainScreenFragment> create(
      Provider<TransportCardManager> transportCardManagerProvider) {
    return new MainScreenFragment_MembersInjector(transportCardManagerProvider);
  }

  @Override
  public void injectMembers(MainScreenFragment instance) {
    injectTransportCardManager(instance, transportCardManagerProvider.get());
  }

  public static void injectTransportCardManager(MainScreenFragment instance,
      TransportCardManager transportCardManager) {
    instance.transportCardManager = transportCardManager;
  }
}
