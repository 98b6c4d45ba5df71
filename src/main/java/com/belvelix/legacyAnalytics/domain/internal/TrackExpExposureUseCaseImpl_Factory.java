package com.belvelix.legacyAnalytics.domain.internal;

import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor_core.config.AppConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;

import kotlin.jvm.functions.Function0;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TrackExpExposureUseCaseImpl_Factory implements Factory<TrackExpExposureUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Function0<? extends AnalyticEventBuilder>> analyticsEventBuilderProvider;

  private TrackExpExposureUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<Function0<? extends AnalyticEventBuilder>> analyticsEventBuilderProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.analyticsEventBuilderProvider = analyticsEventBuilderProvider;
  }

  @Override
  public TrackExpExposureUseCaseImpl get() {
    return newInstance(experimentationManagerProvider.get(), appConfigProvider.get(), analyticsEventBuilderProvider.get());
  }

  public static TrackExpExposureUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<Function0<? extends AnalyticEventBuilder>> analyticsEventBuilderProvider) {
    return new TrackExpExposureUseCaseImpl_Factory(experimentationManagerProvider, appConfigProvider, analyticsEventBuilderProvider);
  }

  public static TrackExpExposureUseCaseImpl newInstance(
      ExperimentationManager experimentationManager, AppConfig appConfig,
      Function0<? extends AnalyticEventBuilder> analyticsEventBuilder) {
    return new TrackExpExposureUseCaseImpl(experimentationManager, appConfig, analyticsEventBuilder);
  }
}
