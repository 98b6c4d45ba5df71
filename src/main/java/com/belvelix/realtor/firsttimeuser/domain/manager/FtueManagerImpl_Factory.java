/*
 * Creates FtueManagerImpl objects for Dagger. The factory keeps a provider for the legacy
 * experimentation remote config. Each get call reads that provider and passes the config to
 * newInstance, which calls the manager's constructor. create only wraps the provider.
 */
package com.belvelix.realtor.firsttimeuser.domain.manager;

import com.belvelix.realtor.legacyExperimentation.domain.ILegacyExperimentationRemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FtueManagerImpl_Factory implements Factory<FtueManagerImpl> {
  // The manager's only dependency, resolved when get runs and not when the factory is built.
  private final Provider<ILegacyExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  public FtueManagerImpl_Factory(
      Provider<ILegacyExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
  }

  @Override
  public FtueManagerImpl get() {
    // Reads the provider again on each call, so sharing of the config depends on that provider's
    // scope.
    return newInstance(experimentationRemoteConfigProvider.get());
  }

  public static FtueManagerImpl_Factory create(
      Provider<ILegacyExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    return new FtueManagerImpl_Factory(experimentationRemoteConfigProvider);
  }

  public static FtueManagerImpl newInstance(
      ILegacyExperimentationRemoteConfig experimentationRemoteConfig) {
    return new FtueManagerImpl(experimentationRemoteConfig);
  }
}
