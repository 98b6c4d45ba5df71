/*
 * Builds GetRentalDefaultListViewExperimentUseCaseImpl objects for Dagger's dependency graph from
 * three providers: an ExperimentationManager, a TrackExpExposureUseCase and Settings. The graph
 * calls create once with the providers. Each later get call then asks every provider for a value
 * and passes the three to newInstance, which runs the constructor.
 */
package com.belvelix.realtor.search.usecase;

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor_core.settings.Settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRentalDefaultListViewExperimentUseCaseImpl_Factory implements Factory<GetRentalDefaultListViewExperimentUseCaseImpl> {
  /**
   * Providers are held instead of their values, so each dependency is fetched when get is called,
   * not when the factory is built.
   */
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private final Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider;

  private final Provider<Settings> settingsProvider;

  private GetRentalDefaultListViewExperimentUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider,
      Provider<Settings> settingsProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
    this.trackExpExposureUseCaseProvider = trackExpExposureUseCaseProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public GetRentalDefaultListViewExperimentUseCaseImpl get() {
    // There is no caching here: every call builds a new use case, and the providers are asked in
    // the constructor's argument order.
    return newInstance(experimentationManagerProvider.get(), trackExpExposureUseCaseProvider.get(), settingsProvider.get());
  }

  public static GetRentalDefaultListViewExperimentUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider,
      Provider<Settings> settingsProvider) {
    return new GetRentalDefaultListViewExperimentUseCaseImpl_Factory(experimentationManagerProvider, trackExpExposureUseCaseProvider, settingsProvider);
  }

  /**
   * Static so that a caller already holding the three dependencies can build the use case without
   * a factory or providers.
   */
  public static GetRentalDefaultListViewExperimentUseCaseImpl newInstance(
      ExperimentationManager experimentationManager,
      TrackExpExposureUseCase trackExpExposureUseCase, Settings settings) {
    return new GetRentalDefaultListViewExperimentUseCaseImpl(experimentationManager, trackExpExposureUseCase, settings);
  }
}
