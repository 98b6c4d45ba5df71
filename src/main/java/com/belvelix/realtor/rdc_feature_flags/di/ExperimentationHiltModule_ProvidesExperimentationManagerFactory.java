/*
 * Assembles the ExperimentationManager for Dagger from eight collaborators: override shared
 * preferences, a FeatureFlagProvider, a WhiteListProvider, a Gson, a CoroutineDispatcher, an
 * RDCTrackerManager, an OverrideDeeplinkParser and the AppConfig. Each one sits behind its own
 * Provider, captured with the module at create() time. get() resolves all eight and passes them in
 * parameter order to the static providesExperimentationManager, which calls the module method and
 * rejects a null result. The metadata names the AmplitudeFlagProvider, ExperimentationGson and
 * IoDispatcher qualifiers, which pick the bindings used for the flag provider, Gson and dispatcher
 * inputs.
 */
package com.belvelix.realtor.rdc_feature_flags.di;

import com.google.gson.Gson;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.rdc_feature_flags.data.ExperimentationOverrideSharedPrefs;
import com.belvelix.realtor.rdc_feature_flags.data.FeatureFlagProvider;
import com.belvelix.realtor.rdc_feature_flags.data.whitelist.WhiteListProvider;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor.rdc_feature_flags.domain.OverrideDeeplinkParser;
import com.belvelix.realtor_core.config.AppConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.belvelix.realtor.rdc_feature_flags.di.AmplitudeFlagProvider",
    "com.belvelix.realtor.rdc_feature_flags.di.ExperimentationGson",
    "com.belvelix.realtor_core.di.IoDispatcher"
})
@DaggerGenerated
public final class ExperimentationHiltModule_ProvidesExperimentationManagerFactory implements Factory<ExperimentationManager> {
  private final ExperimentationHiltModule module;

  private final Provider<ExperimentationOverrideSharedPrefs> experimentationOverrideSharedPrefsProvider;

  // Named for Amplitude but typed as FeatureFlagProvider; the AmplitudeFlagProvider qualifier
  // listed in the metadata decides which binding fills it.
  private final Provider<FeatureFlagProvider> amplitudeProvider;

  private final Provider<WhiteListProvider> whiteListProvider;

  // The ExperimentationGson qualifier picks this Gson. The override-Gson factory in this package
  // carries the same qualifier.
  private final Provider<Gson> gsonProvider;

  // Resolved from the IoDispatcher-qualified binding and passed through unchanged.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RDCTrackerManager> rdcTrackerManagerProvider;

  private final Provider<OverrideDeeplinkParser> overrideDeeplinkParserProvider;

  private final Provider<AppConfig> appConfigProvider;

  private ExperimentationHiltModule_ProvidesExperimentationManagerFactory(
      ExperimentationHiltModule module,
      Provider<ExperimentationOverrideSharedPrefs> experimentationOverrideSharedPrefsProvider,
      Provider<FeatureFlagProvider> amplitudeProvider,
      Provider<WhiteListProvider> whiteListProvider, Provider<Gson> gsonProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider,
      Provider<OverrideDeeplinkParser> overrideDeeplinkParserProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.experimentationOverrideSharedPrefsProvider = experimentationOverrideSharedPrefsProvider;
    this.amplitudeProvider = amplitudeProvider;
    this.whiteListProvider = whiteListProvider;
    this.gsonProvider = gsonProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.rdcTrackerManagerProvider = rdcTrackerManagerProvider;
    this.overrideDeeplinkParserProvider = overrideDeeplinkParserProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ExperimentationManager get() {
    // All eight providers are resolved on every get(), in parameter order, and if any provider
    // throws, no manager is built. The factory itself calls the module anew each time; holding a
    // single instance, as the Singleton metadata marks, is left to the component that owns this
    // factory.
    return providesExperimentationManager(module, experimentationOverrideSharedPrefsProvider.get(), amplitudeProvider.get(), whiteListProvider.get(), gsonProvider.get(), ioDispatcherProvider.get(), rdcTrackerManagerProvider.get(), overrideDeeplinkParserProvider.get(), appConfigProvider.get());
  }

  public static ExperimentationHiltModule_ProvidesExperimentationManagerFactory create(
      ExperimentationHiltModule module,
      Provider<ExperimentationOverrideSharedPrefs> experimentationOverrideSharedPrefsProvider,
      Provider<FeatureFlagProvider> amplitudeProvider,
      Provider<WhiteListProvider> whiteListProvider, Provider<Gson> gsonProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider,
      Provider<OverrideDeeplinkParser> overrideDeeplinkParserProvider,
      Provider<AppConfig> appConfigProvider) {
    return new ExperimentationHiltModule_ProvidesExperimentationManagerFactory(module, experimentationOverrideSharedPrefsProvider, amplitudeProvider, whiteListProvider, gsonProvider, ioDispatcherProvider, rdcTrackerManagerProvider, overrideDeeplinkParserProvider, appConfigProvider);
  }

  public static ExperimentationManager providesExperimentationManager(
      ExperimentationHiltModule instance,
      ExperimentationOverrideSharedPrefs experimentationOverrideSharedPrefs,
      FeatureFlagProvider amplitude, WhiteListProvider whiteListProvider, Gson gson,
      CoroutineDispatcher ioDispatcher, RDCTrackerManager rdcTrackerManager,
      OverrideDeeplinkParser overrideDeeplinkParser, AppConfig appConfig) {
    // The module's return value is checked here, so a null manager raises a NullPointerException
    // at injection time.
    return Preconditions.checkNotNullFromProvides(instance.providesExperimentationManager(experimentationOverrideSharedPrefs, amplitude, whiteListProvider, gson, ioDispatcher, rdcTrackerManager, overrideDeeplinkParser, appConfig));
  }
}
