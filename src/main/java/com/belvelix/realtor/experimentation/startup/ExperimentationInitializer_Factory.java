/*
 * Builds ExperimentationInitializer instances for Dagger from four dependencies: the
 * application-qualified Context, AppConfig, ISettings and RDCTrackerManager. The constructor
 * stores one provider per dependency. get() resolves all four and hands them to newInstance, which
 * calls the ExperimentationInitializer constructor. create is the static wiring entry point, and
 * newInstance can also be called directly with dependencies that are already built.
 */
package com.belvelix.realtor.experimentation.startup;

import android.content.Context;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ExperimentationInitializer_Factory implements Factory<ExperimentationInitializer> {
  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  public ExperimentationInitializer_Factory(Provider<Context> contextProvider,
      Provider<AppConfig> appConfigProvider, Provider<ISettings> settingsProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.settingsProvider = settingsProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  @Override
  public ExperimentationInitializer get() {
    // Every provider is queried again on each call, so a new ExperimentationInitializer is built
    // each time. The argument order must match the constructor's parameter order.
    return newInstance(contextProvider.get(), appConfigProvider.get(), settingsProvider.get(), trackerManagerProvider.get());
  }

  public static ExperimentationInitializer_Factory create(Provider<Context> contextProvider,
      Provider<AppConfig> appConfigProvider, Provider<ISettings> settingsProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    return new ExperimentationInitializer_Factory(contextProvider, appConfigProvider, settingsProvider, trackerManagerProvider);
  }

  /**
   * Takes dependencies that are already built and skips the providers entirely.
   */
  public static ExperimentationInitializer newInstance(Context context, AppConfig appConfig,
      ISettings settings, RDCTrackerManager trackerManager) {
    return new ExperimentationInitializer(context, appConfig, settings, trackerManager);
  }
}
