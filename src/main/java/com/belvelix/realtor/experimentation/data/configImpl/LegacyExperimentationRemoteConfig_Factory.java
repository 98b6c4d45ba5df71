/*
 * Builds LegacyExperimentationRemoteConfig instances for Dagger from an application Context and an
 * RDCTrackerManager. The constructor stores both providers. Each get() call pulls a fresh value
 * from each provider and passes them to newInstance, which calls the constructor directly. create
 * is the static entry point used to wire the providers.
 */
package com.belvelix.realtor.experimentation.data.configImpl;

import android.content.Context;

import com.belvelix.foundation.analytics.RDCTrackerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LegacyExperimentationRemoteConfig_Factory implements Factory<LegacyExperimentationRemoteConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  public LegacyExperimentationRemoteConfig_Factory(Provider<Context> contextProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    this.contextProvider = contextProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  @Override
  public LegacyExperimentationRemoteConfig get() {
    // Both providers are resolved again on every call, so this factory builds a new object each
    // time and any reuse has to come from the component.
    return newInstance(contextProvider.get(), trackerManagerProvider.get());
  }

  public static LegacyExperimentationRemoteConfig_Factory create(
      Provider<Context> contextProvider, Provider<RDCTrackerManager> trackerManagerProvider) {
    return new LegacyExperimentationRemoteConfig_Factory(contextProvider, trackerManagerProvider);
  }

  public static LegacyExperimentationRemoteConfig newInstance(Context context,
      RDCTrackerManager trackerManager) {
    return new LegacyExperimentationRemoteConfig(context, trackerManager);
  }
}
