/*
 * Supplies ExperimentationManagerImpl instances to the dependency graph by resolving eight
 * dependencies from their providers and passing them, in constructor order, to newInstance. The
 * dependencies are override storage in shared preferences, a whitelist source, a list of feature
 * flag providers, an override deeplink parser, an IO coroutine dispatcher, a Gson instance, an
 * analytics tracker manager and the app configuration. create() wires the providers once. Each
 * get() then resolves all eight afresh and builds a new manager, and any Singleton reuse is left
 * to whatever holds this factory.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal;

import com.google.gson.Gson;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.rdc_feature_flags.data.ExperimentationOverrideSharedPrefs;
import com.belvelix.realtor.rdc_feature_flags.data.FeatureFlagProvider;
import com.belvelix.realtor.rdc_feature_flags.data.whitelist.WhiteListProvider;
import com.belvelix.realtor.rdc_feature_flags.domain.OverrideDeeplinkParser;
import com.belvelix.realtor_core.config.AppConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records that the dispatcher is bound under the IoDispatcher qualifier and the Gson under the
 * ExperimentationGson qualifier. The component must therefore supply those qualified bindings
 * rather than an unqualified CoroutineDispatcher or Gson.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.belvelix.realtor_core.di.IoDispatcher",
    "com.belvelix.realtor.rdc_feature_flags.di.ExperimentationGson"
})
@DaggerGenerated
public final class ExperimentationManagerImpl_Factory implements Factory<ExperimentationManagerImpl> {
  private final Provider<ExperimentationOverrideSharedPrefs> experimentationOverrideSharedPrefsProvider;

  private final Provider<WhiteListProvider> whiteListProvider;

  // Resolves to the whole list of feature flag providers handed to the manager; the wildcard lets
  // the bound list hold any FeatureFlagProvider subtype.
  private final Provider<List<? extends FeatureFlagProvider>> providerListProvider;

  private final Provider<OverrideDeeplinkParser> deeplinkParserProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RDCTrackerManager> rdcTrackerManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private ExperimentationManagerImpl_Factory(
      Provider<ExperimentationOverrideSharedPrefs> experimentationOverrideSharedPrefsProvider,
      Provider<WhiteListProvider> whiteListProvider,
      Provider<List<? extends FeatureFlagProvider>> providerListProvider,
      Provider<OverrideDeeplinkParser> deeplinkParserProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Gson> gsonProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider,
      Provider<AppConfig> appConfigProvider) {
    this.experimentationOverrideSharedPrefsProvider = experimentationOverrideSharedPrefsProvider;
    this.whiteListProvider = whiteListProvider;
    this.providerListProvider = providerListProvider;
    this.deeplinkParserProvider = deeplinkParserProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.gsonProvider = gsonProvider;
    this.rdcTrackerManagerProvider = rdcTrackerManagerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ExperimentationManagerImpl get() {
    // Each provider is resolved on every call, in the same order as the constructor's parameters.
    // A failure in any one of them stops construction before the manager is created.
    return newInstance(experimentationOverrideSharedPrefsProvider.get(), whiteListProvider.get(), providerListProvider.get(), deeplinkParserProvider.get(), ioDispatcherProvider.get(), gsonProvider.get(), rdcTrackerManagerProvider.get(), appConfigProvider.get());
  }

  public static ExperimentationManagerImpl_Factory create(
      Provider<ExperimentationOverrideSharedPrefs> experimentationOverrideSharedPrefsProvider,
      Provider<WhiteListProvider> whiteListProvider,
      Provider<List<? extends FeatureFlagProvider>> providerListProvider,
      Provider<OverrideDeeplinkParser> deeplinkParserProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Gson> gsonProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider,
      Provider<AppConfig> appConfigProvider) {
    return new ExperimentationManagerImpl_Factory(experimentationOverrideSharedPrefsProvider, whiteListProvider, providerListProvider, deeplinkParserProvider, ioDispatcherProvider, gsonProvider, rdcTrackerManagerProvider, appConfigProvider);
  }

  public static ExperimentationManagerImpl newInstance(
      ExperimentationOverrideSharedPrefs experimentationOverrideSharedPrefs,
      WhiteListProvider whiteListProvider,
      List<? extends FeatureFlagProvider> providerList, OverrideDeeplinkParser deeplinkParser,
      CoroutineDispatcher ioDispatcher, Gson gson, RDCTrackerManager rdcTrackerManager,
      AppConfig appConfig) {
    // Builds the manager directly from already resolved values, skipping the providers; get() also
    // goes through here.
    return new ExperimentationManagerImpl(experimentationOverrideSharedPrefs, whiteListProvider, providerList, deeplinkParser, ioDispatcher, gson, rdcTrackerManager, appConfig);
  }
}
