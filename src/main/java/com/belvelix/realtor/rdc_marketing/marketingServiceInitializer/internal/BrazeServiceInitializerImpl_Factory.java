/*
 * Builds BrazeServiceInitializerImpl objects from nine dependency providers for Dagger's Factory
 * interface. create stores the providers in a factory. Each get() call then pulls one value from
 * every provider, in constructor order, and hands them to newInstance, which calls the
 * constructor. The factory keeps no built object, so every get() yields a new initializer unless a
 * caller caches it. newInstance can also be called directly with ready-made values, skipping the
 * providers.
 */
package com.belvelix.realtor.rdc_marketing.marketingServiceInitializer.internal;

import android.content.Context;

import com.braze.configuration.BrazeConfig;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.brazeRewriteFeatureFlags.IsBrazeRewriteFeatureEnabledUseCase;
import com.belvelix.realtor.user_provider_service.domain.UserProviderService;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.repositories.firebasetoken.external.FirebaseTokenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The two qualifier names listed here mark the Context and CoroutineDispatcher consumed below as
 * the qualified application-context and IO-dispatcher bindings, not any unqualified binding of
 * those types.
 */
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.belvelix.realtor_core.di.IoDispatcher"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BrazeServiceInitializerImpl_Factory implements Factory<BrazeServiceInitializerImpl> {
  // Each provider field is held for the factory's life and read only in get(). Values are
  // therefore fetched lazily, not when the factory is built, so a binding that cannot be resolved
  // fails only once get() runs.
  private final Provider<BrazeConfig> brazeConfigProvider;

  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private final Provider<UserProviderService> userProviderServiceProvider;

  private final Provider<AppConfig> appConfigProvider;

  // Feeds the fifth constructor argument, which newInstance calls
  // isBrazeRewriteFeatureEnabledUseCase. The two are linked by position only.
  private final Provider<IsBrazeRewriteFeatureEnabledUseCase> isBrazeFeatureEnabledProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Private, so create is the only way to get a factory. The parameter order must stay the same as
  // in create and the field assignments, since all nine providers are passed by position.
  private BrazeServiceInitializerImpl_Factory(Provider<BrazeConfig> brazeConfigProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<UserProviderService> userProviderServiceProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<IsBrazeRewriteFeatureEnabledUseCase> isBrazeFeatureEnabledProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.brazeConfigProvider = brazeConfigProvider;
    this.experimentationManagerProvider = experimentationManagerProvider;
    this.userProviderServiceProvider = userProviderServiceProvider;
    this.appConfigProvider = appConfigProvider;
    this.isBrazeFeatureEnabledProvider = isBrazeFeatureEnabledProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.firebaseTokenRepositoryProvider = firebaseTokenRepositoryProvider;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public BrazeServiceInitializerImpl get() {
    // Java evaluates the nine get() calls left to right. If a later provider throws, the earlier
    // ones have already been resolved and no initializer is built. Any reordering of newInstance
    // parameters needs the same reordering here.
    return newInstance(brazeConfigProvider.get(), experimentationManagerProvider.get(), userProviderServiceProvider.get(), appConfigProvider.get(), isBrazeFeatureEnabledProvider.get(), trackerManagerProvider.get(), firebaseTokenRepositoryProvider.get(), contextProvider.get(), ioDispatcherProvider.get());
  }

  public static BrazeServiceInitializerImpl_Factory create(
      Provider<BrazeConfig> brazeConfigProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<UserProviderService> userProviderServiceProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<IsBrazeRewriteFeatureEnabledUseCase> isBrazeFeatureEnabledProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BrazeServiceInitializerImpl_Factory(brazeConfigProvider, experimentationManagerProvider, userProviderServiceProvider, appConfigProvider, isBrazeFeatureEnabledProvider, trackerManagerProvider, firebaseTokenRepositoryProvider, contextProvider, ioDispatcherProvider);
  }

  // Takes already resolved values and passes them to the constructor in the same order. get() uses
  // it, and callers can use it without providers.
  public static BrazeServiceInitializerImpl newInstance(BrazeConfig brazeConfig,
      ExperimentationManager experimentationManager, UserProviderService userProviderService,
      AppConfig appConfig,
      IsBrazeRewriteFeatureEnabledUseCase isBrazeRewriteFeatureEnabledUseCase,
      RDCTrackerManager trackerManager, FirebaseTokenRepository firebaseTokenRepository,
      Context context, CoroutineDispatcher ioDispatcher) {
    return new BrazeServiceInitializerImpl(brazeConfig, experimentationManager, userProviderService, appConfig, isBrazeRewriteFeatureEnabledUseCase, trackerManager, firebaseTokenRepository, context, ioDispatcher);
  }
}
