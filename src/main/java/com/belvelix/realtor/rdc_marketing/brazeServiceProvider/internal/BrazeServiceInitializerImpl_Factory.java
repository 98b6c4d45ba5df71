/*
 * Builds BrazeServiceInitializerImpl objects for Dagger from seven dependency providers, including
 * the Braze instance, its BrazeConfig, an application Context and an IO dispatcher. The
 * constructor or create() stores the providers once. Every get() resolves all seven and passes
 * them to newInstance, which calls the initializer constructor. The empty scope annotation records
 * no scope, and the factory keeps nothing between calls, so each get() yields a separate
 * initializer.
 */
package com.belvelix.realtor.rdc_marketing.brazeServiceProvider.internal;

import android.content.Context;

import com.braze.Braze;
import com.braze.configuration.BrazeConfig;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor.user_provider_service.domain.UserProviderService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Two qualifiers are recorded. ApplicationContext marks the Context dependency, so contextProvider
 * supplies the application-wide Context rather than an activity one. IoDispatcher marks the
 * CoroutineDispatcher dependency.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.belvelix.realtor_core.di.IoDispatcher"
})
@DaggerGenerated
public final class BrazeServiceInitializerImpl_Factory implements Factory<BrazeServiceInitializerImpl> {
  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private final Provider<Braze> brazeProvider;

  private final Provider<BrazeConfig> brazeConfigProvider;

  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private final Provider<UserProviderService> userProviderServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public BrazeServiceInitializerImpl_Factory(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<Braze> brazeProvider, Provider<BrazeConfig> brazeConfigProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<UserProviderService> userProviderServiceProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
    this.brazeProvider = brazeProvider;
    this.brazeConfigProvider = brazeConfigProvider;
    this.experimentationManagerProvider = experimentationManagerProvider;
    this.userProviderServiceProvider = userProviderServiceProvider;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public BrazeServiceInitializerImpl get() {
    // These get() calls must follow newInstance's parameter order. That order puts the
    // feature-flag use case first and the dispatcher last, which differs from the order in the
    // analytics factory.
    return newInstance(getFeatureFlagEnabledUseCaseProvider.get(), brazeProvider.get(), brazeConfigProvider.get(), experimentationManagerProvider.get(), userProviderServiceProvider.get(), contextProvider.get(), ioDispatcherProvider.get());
  }

  public static BrazeServiceInitializerImpl_Factory create(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<Braze> brazeProvider, Provider<BrazeConfig> brazeConfigProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<UserProviderService> userProviderServiceProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BrazeServiceInitializerImpl_Factory(getFeatureFlagEnabledUseCaseProvider, brazeProvider, brazeConfigProvider, experimentationManagerProvider, userProviderServiceProvider, contextProvider, ioDispatcherProvider);
  }

  // The seven parameters all have different, unrelated types, so passing arguments in the wrong
  // order fails to compile instead of handing the initializer the wrong object.
  public static BrazeServiceInitializerImpl newInstance(
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase, Braze braze,
      BrazeConfig brazeConfig, ExperimentationManager experimentationManager,
      UserProviderService userProviderService, Context context,
      CoroutineDispatcher ioDispatcher) {
    return new BrazeServiceInitializerImpl(getFeatureFlagEnabledUseCase, braze, brazeConfig, experimentationManager, userProviderService, context, ioDispatcher);
  }
}
