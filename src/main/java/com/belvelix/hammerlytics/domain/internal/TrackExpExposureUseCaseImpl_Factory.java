/*
 * Supplies TrackExpExposureUseCaseImpl instances to Dagger from three providers: an
 * ExperimentationManager, an AppConfig, and a Function0 that yields an AnalyticEventBuilder.
 * Callers either build the factory with create and call get, which pulls a fresh value from each
 * provider per call, or skip the providers and pass ready values to newInstance.
 */
package com.belvelix.hammerlytics.domain.internal;

import com.belvelix.hammerlytics.AnalyticEventBuilder;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor_core.config.AppConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackExpExposureUseCaseImpl_Factory implements Factory<TrackExpExposureUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Function0<? extends AnalyticEventBuilder>> analyticsEventBuilderProvider;

  public TrackExpExposureUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<Function0<? extends AnalyticEventBuilder>> analyticsEventBuilderProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.analyticsEventBuilderProvider = analyticsEventBuilderProvider;
  }

  @Override
  public TrackExpExposureUseCaseImpl get() {
    // Each call to get asks every provider again, so whether the three dependencies are shared or
    // new depends on how each provider is scoped.
    return newInstance(experimentationManagerProvider.get(), appConfigProvider.get(),
                        analyticsEventBuilderProvider.get());
  }

  /**
   * Only wraps the three providers; nothing is resolved until get is called.
   */
  public static TrackExpExposureUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<Function0<? extends AnalyticEventBuilder>> analyticsEventBuilderProvider) {
    return new TrackExpExposureUseCaseImpl_Factory(experimentationManagerProvider, appConfigProvider, analyticsEventBuilderProvider);
  }

  /**
   * Passes the function itself rather than a built AnalyticEventBuilder, so the use case decides
   * when and how often to invoke it for a builder.
   */
  public static TrackExpExposureUseCaseImpl newInstance(
      ExperimentationManager experimentationManager, AppConfig appConfig,
      Function0<? extends AnalyticEventBuilder> analyticsEventBuilder) {
    return new TrackExpExposureUseCaseImpl(experimentationManager, appConfig, analyticsEventBuilder);
  }
}
