/*
 * Dagger factory that builds a TrackExpExposureUseCase through the module's provide method,
 * supplying an AppConfig and an ExperimentationManager. create only captures the module and the
 * two providers, and nothing is resolved until get() runs. get() then asks both providers for
 * values, in that order, and hands them with the module to the static provide method, which
 * rejects a null result.
 */
package com.belvelix.legacyAnalytics.di;

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor_core.config.AppConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsProviderModule_ProvideTrackExpExposureUseCaseFactory implements Factory<TrackExpExposureUseCase> {
  private final AnalyticsProviderModule module;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private AnalyticsProviderModule_ProvideTrackExpExposureUseCaseFactory(
      AnalyticsProviderModule module, Provider<AppConfig> appConfigProvider,
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public TrackExpExposureUseCase get() {
    // Each call asks both providers again and calls the module method again, so whether the same
    // use case comes back depends on scoping defined elsewhere.
    return provideTrackExpExposureUseCase(module, appConfigProvider.get(), experimentationManagerProvider.get());
  }

  public static AnalyticsProviderModule_ProvideTrackExpExposureUseCaseFactory create(
      AnalyticsProviderModule module, Provider<AppConfig> appConfigProvider,
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new AnalyticsProviderModule_ProvideTrackExpExposureUseCaseFactory(module, appConfigProvider, experimentationManagerProvider);
  }

  public static TrackExpExposureUseCase provideTrackExpExposureUseCase(AnalyticsProviderModule module,
      AppConfig appConfig, ExperimentationManager experimentationManager) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideTrackExpExposureUseCase(appConfig, experimentationManager));
  }
}
