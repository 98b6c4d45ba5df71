/*
 * Builds BrazeAnalyticsService objects for Dagger from six dependency providers. The constructor
 * or create() stores the providers once. Each call to get() asks every provider for a value in
 * turn and hands the values to newInstance, which calls the service constructor directly. The
 * factory keeps no built service, so it creates a new one on every get(); the Singleton scope
 * annotation only records the scope. newInstance can also be called with ready values, which skips
 * the providers entirely.
 */
package com.belvelix.realtor.rdc_marketing.analytics.internal;

import com.braze.Braze;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor.rdc_marketing.notifications.emitter.NotificationsUpdateEmitter;
import com.belvelix.realtor.user_provider_service.domain.UserProviderService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier listed here is the one on the dispatcher dependency, so ioDispatcherProvider
 * supplies the IoDispatcher-qualified CoroutineDispatcher and not some other dispatcher binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
public final class BrazeAnalyticsService_Factory implements Factory<BrazeAnalyticsService> {
  private final Provider<UserProviderService> userProviderServiceProvider;

  private final Provider<Braze> brazeProvider;

  private final Provider<NotificationsUpdateEmitter> notificationsUpdateEmitterProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  public BrazeAnalyticsService_Factory(Provider<UserProviderService> userProviderServiceProvider,
      Provider<Braze> brazeProvider,
      Provider<NotificationsUpdateEmitter> notificationsUpdateEmitterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    this.userProviderServiceProvider = userProviderServiceProvider;
    this.brazeProvider = brazeProvider;
    this.notificationsUpdateEmitterProvider = notificationsUpdateEmitterProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.experimentationManagerProvider = experimentationManagerProvider;
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
  }

  @Override
  public BrazeAnalyticsService get() {
    // Providers are read left to right in newInstance's parameter order. Because a new service is
    // built on each call, a provider that returns a new object each time gives every service its
    // own dependency.
    return newInstance(userProviderServiceProvider.get(), brazeProvider.get(), notificationsUpdateEmitterProvider.get(), ioDispatcherProvider.get(), experimentationManagerProvider.get(), getFeatureFlagEnabledUseCaseProvider.get());
  }

  public static BrazeAnalyticsService_Factory create(
      Provider<UserProviderService> userProviderServiceProvider,
      Provider<Braze> brazeProvider,
      Provider<NotificationsUpdateEmitter> notificationsUpdateEmitterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    return new BrazeAnalyticsService_Factory(userProviderServiceProvider, brazeProvider, notificationsUpdateEmitterProvider, ioDispatcherProvider, experimentationManagerProvider, getFeatureFlagEnabledUseCaseProvider);
  }

  /**
   * Arguments reach the service constructor by position. If that constructor's parameters change,
   * this signature, get() and create() must all change in the same order.
   */
  public static BrazeAnalyticsService newInstance(UserProviderService userProviderService,
      Braze braze, NotificationsUpdateEmitter notificationsUpdateEmitter,
      CoroutineDispatcher ioDispatcher, ExperimentationManager experimentationManager,
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    return new BrazeAnalyticsService(userProviderService, braze, notificationsUpdateEmitter, ioDispatcher, experimentationManager, getFeatureFlagEnabledUseCase);
  }
}
