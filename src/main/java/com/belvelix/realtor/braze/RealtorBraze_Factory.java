/*
 * Dagger factory for RealtorBraze that keeps one Provider per constructor argument. create stores
 * the seven providers. get resolves all of them in constructor order and passes the values to
 * newInstance, which calls the constructor directly. No scope is recorded, so each get constructs
 * a new RealtorBraze.
 */
package com.belvelix.realtor.braze;

import com.braze.Braze;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.brazeRewriteFeatureFlags.IsBrazeRewriteFeatureEnabledUseCase;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.firebasetoken.external.FirebaseTokenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RealtorBraze_Factory implements Factory<RealtorBraze> {
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<Braze> brazeInstanceProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider;

  // Supplies the general flag lookup that RealtorBraze receives as isFeatureEnabled.
  private final Provider<GetFeatureFlagEnabledUseCase> isFeatureEnabledProvider;

  // Supplies the separate use case passed to RealtorBraze as isBrazeFeatureEnabled.
  private final Provider<IsBrazeRewriteFeatureEnabledUseCase> isBrazeFeatureEnabledProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Private, so callers go through create, which keeps the same parameter order.
  private RealtorBraze_Factory(
      Provider<IUserStore> userStoreProvider,
      Provider<Braze> brazeInstanceProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider,
      Provider<GetFeatureFlagEnabledUseCase> isFeatureEnabledProvider,
      Provider<IsBrazeRewriteFeatureEnabledUseCase> isBrazeFeatureEnabledProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userStoreProvider = userStoreProvider;
    this.brazeInstanceProvider = brazeInstanceProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.firebaseTokenRepositoryProvider = firebaseTokenRepositoryProvider;
    this.isFeatureEnabledProvider = isFeatureEnabledProvider;
    this.isBrazeFeatureEnabledProvider = isBrazeFeatureEnabledProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RealtorBraze get() {
    // All seven providers are resolved in constructor order on every call, so a provider that
    // throws stops construction before RealtorBraze is built.
    return newInstance(userStoreProvider.get(), brazeInstanceProvider.get(), trackerManagerProvider.get(), firebaseTokenRepositoryProvider.get(), isFeatureEnabledProvider.get(), isBrazeFeatureEnabledProvider.get(), ioDispatcherProvider.get());
  }

  public static RealtorBraze_Factory create(Provider<IUserStore> userStoreProvider,
      Provider<Braze> brazeInstanceProvider, Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider,
      Provider<GetFeatureFlagEnabledUseCase> isFeatureEnabledProvider,
      Provider<IsBrazeRewriteFeatureEnabledUseCase> isBrazeFeatureEnabledProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RealtorBraze_Factory(userStoreProvider, brazeInstanceProvider, trackerManagerProvider, firebaseTokenRepositoryProvider, isFeatureEnabledProvider, isBrazeFeatureEnabledProvider, ioDispatcherProvider);
  }

  // Direct construction path for callers that already hold the values, without touching the
  // providers.
  public static RealtorBraze newInstance(IUserStore userStore, Braze brazeInstance,
      RDCTrackerManager trackerManager, FirebaseTokenRepository firebaseTokenRepository,
      GetFeatureFlagEnabledUseCase isFeatureEnabled,
      IsBrazeRewriteFeatureEnabledUseCase isBrazeFeatureEnabled, CoroutineDispatcher ioDispatcher) {
    return new RealtorBraze(userStore, brazeInstance, trackerManager, firebaseTokenRepository, isFeatureEnabled, isBrazeFeatureEnabled, ioDispatcher);
  }
}
