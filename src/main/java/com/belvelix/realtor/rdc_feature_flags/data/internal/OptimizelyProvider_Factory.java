/*
 * Builds an OptimizelyProvider from seven dependencies for Dagger/Hilt injection. The constructor
 * or create() stores one javax.inject.Provider per dependency. get() resolves each of them at call
 * time and hands the values to newInstance(), which is the only place here that calls the
 * OptimizelyProvider constructor. The class keeps no built instance, so each get() call produces a
 * fresh object. The Singleton scope recorded in the annotation is not applied inside this class.
 */
package com.belvelix.realtor.rdc_feature_flags.data.internal;

import android.content.Context;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor_core.settings.ISettings;
import com.optimizely.ab.android.sdk.OptimizelyManager;
import com.obdato.rdc_core.appVersion.domain.LaunchStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Three qualifier names are recorded for the seven dependencies, so some of those dependencies
 * must be bound under a qualifier and not by type alone.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.belvelix.realtor.rdc_feature_flags.di.ExperimentationAttributes",
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.belvelix.realtor_core.di.IoDispatcher"
})
@DaggerGenerated
public final class OptimizelyProvider_Factory implements Factory<OptimizelyProvider> {
  private final Provider<ISettings> settingsProvider;

  private final Provider<LaunchStateManager> launchStateManagerProvider;

  private final Provider<OptimizelyManager> optimizelyManagerProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  // This provider supplies a String-to-String map of experiment attributes, which is passed
  // unchanged to OptimizelyProvider.
  private final Provider<Map<String, String>> attributesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public OptimizelyProvider_Factory(Provider<ISettings> settingsProvider,
      Provider<LaunchStateManager> launchStateManagerProvider,
      Provider<OptimizelyManager> optimizelyManagerProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<Map<String, String>> attributesProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.settingsProvider = settingsProvider;
    this.launchStateManagerProvider = launchStateManagerProvider;
    this.optimizelyManagerProvider = optimizelyManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.attributesProvider = attributesProvider;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public OptimizelyProvider get() {
    // Java evaluates arguments left to right, so the providers are resolved in
    // constructor-parameter order. If the third provider throws, for example, the tracker,
    // attribute, context and dispatcher providers are never called and no OptimizelyProvider is
    // built.
    return newInstance(settingsProvider.get(), launchStateManagerProvider.get(), optimizelyManagerProvider.get(), trackerManagerProvider.get(), attributesProvider.get(), contextProvider.get(), ioDispatcherProvider.get());
  }

  // A static entry point equivalent to the constructor, so callers can wire the factory from seven
  // providers without naming the constructor.
  public static OptimizelyProvider_Factory create(Provider<ISettings> settingsProvider,
      Provider<LaunchStateManager> launchStateManagerProvider,
      Provider<OptimizelyManager> optimizelyManagerProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<Map<String, String>> attributesProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new OptimizelyProvider_Factory(settingsProvider, launchStateManagerProvider, optimizelyManagerProvider, trackerManagerProvider, attributesProvider, contextProvider, ioDispatcherProvider);
  }

  // This skips the providers: a caller that already holds the seven values can build an
  // OptimizelyProvider directly, and no argument is null-checked here.
  public static OptimizelyProvider newInstance(ISettings settings,
      LaunchStateManager launchStateManager, OptimizelyManager optimizelyManager,
      RDCTrackerManager trackerManager, Map<String, String> attributes, Context context,
      CoroutineDispatcher ioDispatcher) {
    return new OptimizelyProvider(settings, launchStateManager, optimizelyManager, trackerManager, attributes, context, ioDispatcher);
  }
}
