/*
 * Builds a TrackExpExposureUseCase for dependency injection by passing an app config and an
 * experimentation manager to the analytics provider module's provideTrackExpExposureUseCase
 * method. An instance holds the module and two providers. Each get call pulls fresh values from
 * the providers and hands them to the static provide method, which can also be called directly.
 */
package com.belvelix.hammerlytics.di;

import com.belvelix.hammerlytics.domain.TrackExpExposureUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor_core.config.AppConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unused",
    "cast"
})
public final class AnalyticsProviderModule_ProvideTrackExpExposureUseCaseFactory implements Factory<TrackExpExposureUseCase> {
  private final AnalyticsProviderModule module;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ExperimentationManager> experimentationManagerProvider;

  public AnalyticsProviderModule_ProvideTrackExpExposureUseCaseFactory(AnalyticsProviderModule module,
      Provider<AppConfig> appConfigProvider,
      Provider<ExperimentationManager> experimentationManagerProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.experimentationManagerProvider = experimentationManagerProvider;
  }

  @Override
  public TrackExpExposureUseCase get() {
    // Both providers are asked on every call, so any reuse of instances depends on the providers
    // and not on this factory.
    return provideTrackExpExposureUseCase(module, appConfigProvider.get(), experimentationManagerProvider.get());
  }

  // Only wraps the arguments; no provider is read until get is called.
  public static AnalyticsProviderModule_ProvideTrackExpExposureUseCaseFactory create(
      AnalyticsProviderModule module, Provider<AppConfig> appConfigProvider,
      Provider<ExperimentationManager> experimentationManagerProvider) {
    return new AnalyticsProviderModule_ProvideTrackExpExposureUseCaseFactory(module, appConfigProvider, experimentationManagerProvider);
  }

  public static TrackExpExposureUseCase provideTrackExpExposureUseCase(
      AnalyticsProviderModule instance, AppConfig appConfig,
      ExperimentationManager experimentationManager) {
    // Throws instead of returning null if the module method returns null, so get never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackExpExposureUseCase(appConfig, experimentationManager));
  }
}
