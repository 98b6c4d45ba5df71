/*
 * Supplies the IRealtorBraze binding by handing seven resolved dependencies to
 * AppModule.providesRealtorBraze. These include a Braze instance, a Firebase token repository, two
 * feature-flag use cases and a coroutine dispatcher. create only stores the providers. get queries
 * all seven each time in declaration order and passes the values to the static helper, which
 * throws a NullPointerException if the module returns null.
 */
package com.belvelix.realtor.main.di;

import com.braze.Braze;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.brazeRewriteFeatureFlags.IsBrazeRewriteFeatureEnabledUseCase;
import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.firebasetoken.external.FirebaseTokenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records Singleton scope and the IoDispatcher qualifier; ioDispatcherProvider is the only
 * dispatcher input. get keeps no instance between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesRealtorBrazeFactory implements Factory<IRealtorBraze> {
  // Module whose providesRealtorBraze method builds the result. It is stored once and reused on
  // every get.
  private final AppModule module;

  private final Provider<IUserStore> iUserStoreProvider;

  private final Provider<Braze> brazeProvider;

  private final Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private final Provider<IsBrazeRewriteFeatureEnabledUseCase> isBrazeRewriteFeatureEnabledUseCaseProvider;

  // Provider for the CoroutineDispatcher argument, the last value resolved in get.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private AppModule_ProvidesRealtorBrazeFactory(AppModule module,
      Provider<IUserStore> iUserStoreProvider, Provider<Braze> brazeProvider,
      Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<IsBrazeRewriteFeatureEnabledUseCase> isBrazeRewriteFeatureEnabledUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.iUserStoreProvider = iUserStoreProvider;
    this.brazeProvider = brazeProvider;
    this.firebaseTokenRepositoryProvider = firebaseTokenRepositoryProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
    this.isBrazeRewriteFeatureEnabledUseCaseProvider = isBrazeRewriteFeatureEnabledUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public IRealtorBraze get() {
    // All seven providers are resolved before the module method runs, left to right from
    // iUserStoreProvider to ioDispatcherProvider. An exception from any provider means no
    // IRealtorBraze is built and the later providers are not touched.
    return providesRealtorBraze(module, iUserStoreProvider.get(), brazeProvider.get(), firebaseTokenRepositoryProvider.get(), trackerManagerProvider.get(), getFeatureFlagEnabledUseCaseProvider.get(), isBrazeRewriteFeatureEnabledUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static AppModule_ProvidesRealtorBrazeFactory create(AppModule module,
      Provider<IUserStore> iUserStoreProvider, Provider<Braze> brazeProvider,
      Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<IsBrazeRewriteFeatureEnabledUseCase> isBrazeRewriteFeatureEnabledUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // The private constructor leaves this as the only entry point. Nothing is resolved at this
    // stage, so a provider that would fail only does so when get runs.
    return new AppModule_ProvidesRealtorBrazeFactory(module, iUserStoreProvider, brazeProvider, firebaseTokenRepositoryProvider, trackerManagerProvider, getFeatureFlagEnabledUseCaseProvider, isBrazeRewriteFeatureEnabledUseCaseProvider, ioDispatcherProvider);
  }

  public static IRealtorBraze providesRealtorBraze(AppModule instance, IUserStore iUserStore,
      Braze braze, FirebaseTokenRepository firebaseTokenRepository, RDCTrackerManager trackerManager,
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase,
      IsBrazeRewriteFeatureEnabledUseCase isBrazeRewriteFeatureEnabledUseCase,
      CoroutineDispatcher ioDispatcher) {
    // Can be called directly with resolved values, bypassing the providers; the null check applies
    // either way.
    return Preconditions.checkNotNullFromProvides(instance.providesRealtorBraze(iUserStore, braze, firebaseTokenRepository, trackerManager, getFeatureFlagEnabledUseCase, isBrazeRewriteFeatureEnabledUseCase, ioDispatcher));
  }
}
