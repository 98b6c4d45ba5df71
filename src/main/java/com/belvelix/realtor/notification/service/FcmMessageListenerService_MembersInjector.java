/*
 * Fills the six injected fields of an FcmMessageListenerService from six providers. create builds
 * the injector around the providers without resolving them. Each injectMembers call then asks
 * every provider for a value once, in a fixed order, and passes it to the matching static setter.
 * The static setters can also be called on their own, which lets a caller set one field with a
 * value it already holds.
 */
package com.belvelix.realtor.notification.service;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.rdc_marketing.domain.marketingService.MarketingService;
import com.belvelix.realtor.rdc_marketing.domain.pushCapManager.PushCapManager;
import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze;
import com.obdato.functional.agent.domain.usecase.HandleNewChatUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records the qualifier name used by one of the injected dependencies; it is metadata only, and no
 * method in this class reads it.
 */
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
public final class FcmMessageListenerService_MembersInjector implements MembersInjector<FcmMessageListenerService> {
  /**
   * Each provider field is resolved only inside injectMembers, so holding the injector never
   * builds a dependency by itself.
   */
  private final Provider<IRealtorBraze> realtorBrazeProvider;

  private final Provider<MarketingService> marketingServiceProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<PushCapManager> pushCapManagerProvider;

  private final Provider<HandleNewChatUseCase> handleNewChatUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private, so instances come only from create; the arguments are stored as given, with no null
   * check.
   */
  private FcmMessageListenerService_MembersInjector(
      Provider<IRealtorBraze> realtorBrazeProvider,
      Provider<MarketingService> marketingServiceProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<PushCapManager> pushCapManagerProvider,
      Provider<HandleNewChatUseCase> handleNewChatUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.realtorBrazeProvider = realtorBrazeProvider;
    this.marketingServiceProvider = marketingServiceProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.pushCapManagerProvider = pushCapManagerProvider;
    this.handleNewChatUseCaseProvider = handleNewChatUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Parameter order matches the constructor; every type differs, so swapping two arguments fails
   * to compile rather than misplacing a dependency.
   */
  public static MembersInjector<FcmMessageListenerService> create(
      Provider<IRealtorBraze> realtorBrazeProvider,
      Provider<MarketingService> marketingServiceProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<PushCapManager> pushCapManagerProvider,
      Provider<HandleNewChatUseCase> handleNewChatUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FcmMessageListenerService_MembersInjector(realtorBrazeProvider, marketingServiceProvider, trackerManagerProvider, pushCapManagerProvider, handleNewChatUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Every call asks each provider again, so two services injected in turn may get the same or
   * different objects, depending on how each provider is bound.
   */
  @Override
  public void injectMembers(FcmMessageListenerService instance) {
    // The six assignments are independent; if a provider throws, fields set by the earlier lines
    // stay set and the later ones keep their previous values.
    injectRealtorBraze(instance, realtorBrazeProvider.get());
    injectMarketingService(instance, marketingServiceProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectPushCapManager(instance, pushCapManagerProvider.get());
    injectHandleNewChatUseCase(instance, handleNewChatUseCaseProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  /**
   * The annotation names the target field. The plain assignment needs that field to be reachable
   * from this package, so making it private would break this setter.
   */
  @InjectedFieldSignature("com.belvelix.realtor.notification.service.FcmMessageListenerService.realtorBraze")
  public static void injectRealtorBraze(FcmMessageListenerService instance, IRealtorBraze realtorBraze) {
    instance.realtorBraze = realtorBraze;
  }

  @InjectedFieldSignature("com.belvelix.realtor.notification.service.FcmMessageListenerService.marketingService")
  public static void injectMarketingService(FcmMessageListenerService instance,
      MarketingService marketingService) {
    instance.marketingService = marketingService;
  }

  @InjectedFieldSignature("com.belvelix.realtor.notification.service.FcmMessageListenerService.trackerManager")
  public static void injectTrackerManager(FcmMessageListenerService instance,
      RDCTrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.notification.service.FcmMessageListenerService.pushCapManager")
  public static void injectPushCapManager(FcmMessageListenerService instance,
      PushCapManager pushCapManager) {
    instance.pushCapManager = pushCapManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.notification.service.FcmMessageListenerService.handleNewChatUseCase")
  public static void injectHandleNewChatUseCase(FcmMessageListenerService instance,
      HandleNewChatUseCase handleNewChatUseCase) {
    instance.handleNewChatUseCase = handleNewChatUseCase;
  }

  @InjectedFieldSignature("com.belvelix.realtor.notification.service.FcmMessageListenerService.ioDispatcher")
  public static void injectIoDispatcher(FcmMessageListenerService instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
