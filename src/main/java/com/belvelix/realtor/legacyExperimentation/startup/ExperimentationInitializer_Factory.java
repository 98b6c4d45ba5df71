/*
 * Dagger factory that assembles ExperimentationInitializer from six dependencies: the application
 * context, app config, settings, tracker manager, launch state manager and experimentation
 * override preferences. The component calls create() once with one provider per dependency. Each
 * get() then reads every provider and passes the values, in constructor order, to newInstance,
 * which builds a new initializer. Nothing is cached between calls.
 */
package com.belvelix.realtor.legacyExperimentation.startup;

import android.content.Context;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.rdc_feature_flags.data.ExperimentationOverrideSharedPrefs;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.settings.ISettings;
import com.obdato.rdc_core.appVersion.domain.LaunchStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The ApplicationContext qualifier applies to the Context dependency, so the component must bind
 * the application context here rather than an activity context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExperimentationInitializer_Factory implements Factory<ExperimentationInitializer> {
  // Supplies the qualified application Context, which is read again on every get().
  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<LaunchStateManager> launchStateManagerProvider;

  private final Provider<ExperimentationOverrideSharedPrefs> overrideSharedPrefsProvider;

  public ExperimentationInitializer_Factory(Provider<Context> contextProvider,
      Provider<AppConfig> appConfigProvider, Provider<ISettings> settingsProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<LaunchStateManager> launchStateManagerProvider,
      Provider<ExperimentationOverrideSharedPrefs> overrideSharedPrefsProvider) {
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.settingsProvider = settingsProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.launchStateManagerProvider = launchStateManagerProvider;
    this.overrideSharedPrefsProvider = overrideSharedPrefsProvider;
  }

  @Override
  public ExperimentationInitializer get() {
    // Argument order must match the constructor: context, appConfig, settings, trackerManager,
    // launchStateManager, overrideSharedPrefs. The providers are read left to right on every call.
    return newInstance(contextProvider.get(), appConfigProvider.get(), settingsProvider.get(), trackerManagerProvider.get(), launchStateManagerProvider.get(), overrideSharedPrefsProvider.get());
  }

  public static ExperimentationInitializer_Factory create(Provider<Context> contextProvider,
      Provider<AppConfig> appConfigProvider, Provider<ISettings> settingsProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<LaunchStateManager> launchStateManagerProvider,
      Provider<ExperimentationOverrideSharedPrefs> overrideSharedPrefsProvider) {
    return new ExperimentationInitializer_Factory(contextProvider, appConfigProvider, settingsProvider, trackerManagerProvider, launchStateManagerProvider, overrideSharedPrefsProvider);
  }

  // Static entry point that builds an initializer from already resolved values, bypassing the
  // providers; it adds no null checks of its own.
  public static ExperimentationInitializer newInstance(Context context, AppConfig appConfig,
      ISettings settings, RDCTrackerManager trackerManager, LaunchStateManager launchStateManager,
      ExperimentationOverrideSharedPrefs overrideSharedPrefs) {
    return new ExperimentationInitializer(context, appConfig, settings, trackerManager, launchStateManager, overrideSharedPrefs);
  }
}
