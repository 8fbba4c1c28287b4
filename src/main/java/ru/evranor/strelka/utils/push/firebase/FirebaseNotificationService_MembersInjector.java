/*
 * Implements Dagger's MembersInjector to fill three fields of a FirebaseNotificationService: two
 * push processors and a logger. injectMembers takes one value from each provider and hands it to
 * the matching static inject method. Those methods can also be called on their own. Both processor
 * providers have the same type, so which processor goes where is fixed only by the order of the
 * constructor arguments and by the @Named qualifier on each inject method.
 */
package ru.evranor.strelka.utils.push.firebase;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import ru.evranor.strelka.handlers.processors.IPushProcessor;
import ru.evranor.strelka.log.flow.ILogger;

public final class FirebaseNotificationService_MembersInjector implements MembersInjector<FirebaseNotificationService> {
  private final Provider<IPushProcessor> deviceEnrollPushProcessorProvider;

  private final Provider<IPushProcessor> balancePushProcessorProvider;

  private final Provider<ILogger> loggerProvider;

  /**
   * The first two arguments share a type, so swapping them compiles but puts each processor in the
   * other's field.
   */
  public FirebaseNotificationService_MembersInjector(
      Provider<IPushProcessor> deviceEnrollPushProcessorProvider,
      Provider<IPushProcessor> balancePushProcessorProvider, Provider<ILogger> loggerProvider) {
    this.deviceEnrollPushProcessorProvider = deviceEnrollPushProcessorProvider;
    this.balancePushProcessorProvider = balancePushProcessorProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<FirebaseNotificationService> create(
      Provider<IPushProcessor> deviceEnrollPushProcessorProvider,
      Provider<IPushProcessor> balancePushProcessorProvider, Provider<ILogger> loggerProvider) {
    return new FirebaseNotificationService_MembersInjector(deviceEnrollPushProcessorProvider, balancePushProcessorProvider, loggerProvider);
  }

  @Override
  public void injectMembers(FirebaseNotificationService instance) {
    // get() is called on each provider once per injection, so whether an instance is shared or new
    // depends on how each provider is bound.
    injectDeviceEnrollPushProcessor(instance, deviceEnrollPushProcessorProvider.get());
    injectBalancePushProcessor(instance, balancePushProcessorProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  @Named("EnrollPushProcessor")
  public static void injectDeviceEnrollPushProcessor(FirebaseNotificationService instance,
      IPushProcessor deviceEnrollPushProcessor) {
    // Assigns the field directly, which requires the field to be accessible from this package
    // rather than private.
    instance.deviceEnrollPushProcessor = deviceEnrollPushProcessor;
  }

  @Named("BalancePushProcessor")
  public static void injectBalancePushProcessor(FirebaseNotificationService instance,
      IPushProcessor balancePushProcessor) {
    instance.balancePushProcessor = balancePushProcessor;
  }

  public static void injectLogger(FirebaseNotificationService instance, ILogger logger) {
    instance.logger = logger;
  }
}
