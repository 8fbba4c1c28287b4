/*
 * Dagger members injector that fills the pushTokenProcessor field of a BaseActivity: create wraps
 * a provider, and injectMembers takes one value from it and hands it to the static setter, which
 * writes the field.
 */
package ru.evranor.strelka;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evranor.strelka.utils.push.PushTokenProcessor;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<PushTokenProcessor> pushTokenProcessorProvider;

  public BaseActivity_MembersInjector(Provider<PushTokenProcessor> pushTokenProcessorProvider) {
    this.pushTokenProcessorProvider = pushTokenProcessorProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<PushTokenProcessor> pushTokenProcessorProvider) {
    return new BaseActivity_MembersInjector(pushTokenProcessorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // get is called on every injection, so whether each activity receives a new or a shared
    // processor depends on how the provider is scoped.
    injectPushTokenProcessor(instance, pushTokenProcessorProvider.get());
  }

  public static void injectPushTokenProcessor(BaseActivity instance,
      PushTokenProcessor pushTokenProcessor) {
    // Plain field assignment with no null check, which works only because the field is not private
    // and can be reached from this package.
    instance.pushTokenProcessor = pushTokenProcessor;
  }
}
