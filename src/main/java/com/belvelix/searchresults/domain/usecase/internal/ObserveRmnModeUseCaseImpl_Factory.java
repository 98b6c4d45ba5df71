/*
 * Builds ObserveRmnModeUseCaseImpl objects for Dagger from three providers: one for
 * GetFeatureFlagEnabledUseCase, one for RMNExperienceUseCase and one for RDCTrackerManager. create
 * wraps the providers in a factory. Each get call takes one value from each provider and passes
 * them to newInstance, which calls the constructor with the arguments in that same order. The
 * factory keeps no instance, so every get call yields a new object.
 */
package com.belvelix.searchresults.domain.usecase.internal;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class ObserveRmnModeUseCaseImpl_Factory implements Factory<ObserveRmnModeUseCaseImpl> {
  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private final Provider<RMNExperienceUseCase> getRMNExperienceUseCaseProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private ObserveRmnModeUseCaseImpl_Factory(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<RMNExperienceUseCase> getRMNExperienceUseCaseProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
    this.getRMNExperienceUseCaseProvider = getRMNExperienceUseCaseProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  @Override
  public ObserveRmnModeUseCaseImpl get() {
    // Dependencies are resolved when a use case is requested, not when the factory is created, and
    // they are read in constructor order.
    return newInstance(getFeatureFlagEnabledUseCaseProvider.get(), getRMNExperienceUseCaseProvider.get(), trackerManagerProvider.get());
  }

  public static ObserveRmnModeUseCaseImpl_Factory create(
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<RMNExperienceUseCase> getRMNExperienceUseCaseProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    return new ObserveRmnModeUseCaseImpl_Factory(getFeatureFlagEnabledUseCaseProvider, getRMNExperienceUseCaseProvider, trackerManagerProvider);
  }

  // Direct construction for callers that already hold all three dependencies, bypassing the
  // providers.
  public static ObserveRmnModeUseCaseImpl newInstance(
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase,
      RMNExperienceUseCase getRMNExperienceUseCase, RDCTrackerManager trackerManager) {
    return new ObserveRmnModeUseCaseImpl(getFeatureFlagEnabledUseCase, getRMNExperienceUseCase, trackerManager);
  }
}
