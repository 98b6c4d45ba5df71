/*
 * Dagger factory that builds LegacyExperimentationRemoteConfig from its single RDCTrackerManager
 * dependency. The component calls create() with a provider, and get() reads that provider and
 * hands the tracker to newInstance. Callers that already hold a tracker can call newInstance
 * directly.
 */
package com.belvelix.realtor.legacyExperimentation.data.configImpl;

import com.belvelix.foundation.analytics.RDCTrackerManager;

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
    "rawtypes"
})
public final class LegacyExperimentationRemoteConfig_Factory implements Factory<LegacyExperimentationRemoteConfig> {
  private final Provider<RDCTrackerManager> trackerManagerProvider;

  public LegacyExperimentationRemoteConfig_Factory(Provider<RDCTrackerManager> trackerManagerProvider) {
    this.trackerManagerProvider = trackerManagerProvider;
  }

  @Override
  public LegacyExperimentationRemoteConfig get() {
    // No caching happens here: each call reads the provider once and constructs a new config
    // object.
    return newInstance(trackerManagerProvider.get());
  }

  public static LegacyExperimentationRemoteConfig_Factory create(
      Provider<RDCTrackerManager> trackerManagerProvider) {
    return new LegacyExperimentationRemoteConfig_Factory(trackerManagerProvider);
  }

  public static LegacyExperimentationRemoteConfig newInstance(RDCTrackerManager trackerManager) {
    return new LegacyExperimentationRemoteConfig(trackerManager);
  }
}
