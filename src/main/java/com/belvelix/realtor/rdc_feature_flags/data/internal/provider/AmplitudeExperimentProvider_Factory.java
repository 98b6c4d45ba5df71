/*
 * Assembles AmplitudeExperimentProvider instances from six providers captured by create: tracker
 * manager, settings, launch state manager, experiment attributes provider, experiment client and
 * coroutine dispatcher. On get(), five of them are resolved right away. The experiment client is
 * instead wrapped in a Lazy, so it is only requested from its provider when the new instance first
 * asks for it. The annotations record a Singleton scope and the IoDispatcher qualifier, but this
 * class builds a new instance on every get() and leaves any scoping to whoever holds it.
 */
package com.belvelix.realtor.rdc_feature_flags.data.internal.provider;

import com.amplitude.experiment.ExperimentClient;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.rdc_feature_flags.data.ExperimentAttributesProvider;
import com.belvelix.realtor_core.settings.ISettings;
import com.obdato.rdc_core.appVersion.domain.LaunchStateManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AmplitudeExperimentProvider_Factory implements Factory<AmplitudeExperimentProvider> {
  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<LaunchStateManager> launchStateManagerProvider;

  private final Provider<ExperimentAttributesProvider> experimentAttributesProvider;

  // Never queried directly here; get() hands it to DoubleCheck.lazy instead of calling it.
  private final Provider<ExperimentClient> clientProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private AmplitudeExperimentProvider_Factory(Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<ISettings> settingsProvider,
      Provider<LaunchStateManager> launchStateManagerProvider,
      Provider<ExperimentAttributesProvider> experimentAttributesProvider,
      Provider<ExperimentClient> clientProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.trackerManagerProvider = trackerManagerProvider;
    this.settingsProvider = settingsProvider;
    this.launchStateManagerProvider = launchStateManagerProvider;
    this.experimentAttributesProvider = experimentAttributesProvider;
    this.clientProvider = clientProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AmplitudeExperimentProvider get() {
    // DoubleCheck.lazy returns a Lazy that calls clientProvider at most once, on its first get(),
    // and returns that same client afterwards. Each call here makes a separate Lazy, so two
    // provider instances built this way do not share one cached client through it.
    return newInstance(trackerManagerProvider.get(), settingsProvider.get(), launchStateManagerProvider.get(), experimentAttributesProvider.get(), DoubleCheck.lazy(clientProvider), ioDispatcherProvider.get());
  }

  public static AmplitudeExperimentProvider_Factory create(
      Provider<RDCTrackerManager> trackerManagerProvider, Provider<ISettings> settingsProvider,
      Provider<LaunchStateManager> launchStateManagerProvider,
      Provider<ExperimentAttributesProvider> experimentAttributesProvider,
      Provider<ExperimentClient> clientProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AmplitudeExperimentProvider_Factory(trackerManagerProvider, settingsProvider, launchStateManagerProvider, experimentAttributesProvider, clientProvider, ioDispatcherProvider);
  }

  // Takes the client already wrapped as a Lazy, so a direct caller decides how and when the client
  // gets built.
  public static AmplitudeExperimentProvider newInstance(RDCTrackerManager trackerManager,
      ISettings settings, LaunchStateManager launchStateManager,
      ExperimentAttributesProvider experimentAttributesProvider,
      Lazy<ExperimentClient> client, CoroutineDispatcher ioDispatcher) {
    return new AmplitudeExperimentProvider(trackerManager, settings, launchStateManager, experimentAttributesProvider, client, ioDispatcher);
  }
}
