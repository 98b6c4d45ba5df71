/*
 * Builds ExperimentationRemoteConfig instances for Dagger from two providers: an application
 * Context and an RDCTrackerManager. get() reads a value from each provider on every call and
 * passes both to newInstance, which calls the constructor directly. create() only wraps the
 * providers. The empty @ScopeMetadata means this factory caches nothing itself, and
 * @QualifierMetadata shows that the Context comes from the ApplicationContext-qualified binding.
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
public final class ExperimentationRemoteConfig_Factory implements Factory<ExperimentationRemoteConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  public ExperimentationRemoteConfig_Factory(Provider<Context> contextProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    this.contextProvider = contextProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  @Override
  public ExperimentationRemoteConfig get() {
    // Both providers are resolved again on each call, so whether an instance is reused depends on
    // the providers, not on this factory.
    return newInstance(contextProvider.get(), trackerManagerProvider.get());
  }

  public static ExperimentationRemoteConfig_Factory create(Provider<Context> contextProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    return new ExperimentationRemoteConfig_Factory(contextProvider, trackerManagerProvider);
  }

  public static ExperimentationRemoteConfig newInstance(Context context,
      RDCTrackerManager trackerManager) {
    return new ExperimentationRemoteConfig(context, trackerManager);
  }
}
