/*
 * Constructs OneTapViewModel from eight dependencies: the similar-homes repository, the
 * attribution, feature-flag, submit, status-model and lead-count use cases, the mass lead tracker,
 * and a dispatcher under the MainDispatcher qualifier. create stores one Provider per dependency.
 * Each get resolves all eight and passes them in order to newInstance, which calls the view model
 * constructor. The factory caches nothing, so how long each dependency lives is decided by the
 * providers it is handed.
 */
package com.belvelix.leadform.onetap;

import com.belvelix.leadform.onetap.domain.internal.BuildMassLeadStatusModelUseCase;
import com.belvelix.leadform.onetap.domain.internal.GetMassLeadCountUseCase;
import com.belvelix.leadform.onetap.domain.internal.GetSimilarHomeAttributionUseCase;
import com.belvelix.leadform.onetap.domain.internal.SubmitMassLeadsUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.MainDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OneTapViewModel_Factory implements Factory<OneTapViewModel> {
  // Each of these providers is read once per get call and never stored as a value.
  private final Provider<SimilarHomesRepository> similarHomesRepositoryProvider;

  private final Provider<GetSimilarHomeAttributionUseCase> getSimilarHomeAttributionUseCaseProvider;

  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private final Provider<SubmitMassLeadsUseCase> submitMassLeadsUseCaseProvider;

  private final Provider<BuildMassLeadStatusModelUseCase> buildMassLeadStatusModelUseCaseProvider;

  private final Provider<GetMassLeadCountUseCase> getMassLeadCountUseCaseProvider;

  private final Provider<MassLeadTracker> massLeadTrackerProvider;

  // Must come from the MainDispatcher-qualified binding named in the class annotation.
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private OneTapViewModel_Factory(Provider<SimilarHomesRepository> similarHomesRepositoryProvider,
      Provider<GetSimilarHomeAttributionUseCase> getSimilarHomeAttributionUseCaseProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<SubmitMassLeadsUseCase> submitMassLeadsUseCaseProvider,
      Provider<BuildMassLeadStatusModelUseCase> buildMassLeadStatusModelUseCaseProvider,
      Provider<GetMassLeadCountUseCase> getMassLeadCountUseCaseProvider,
      Provider<MassLeadTracker> massLeadTrackerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.similarHomesRepositoryProvider = similarHomesRepositoryProvider;
    this.getSimilarHomeAttributionUseCaseProvider = getSimilarHomeAttributionUseCaseProvider;
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
    this.submitMassLeadsUseCaseProvider = submitMassLeadsUseCaseProvider;
    this.buildMassLeadStatusModelUseCaseProvider = buildMassLeadStatusModelUseCaseProvider;
    this.getMassLeadCountUseCaseProvider = getMassLeadCountUseCaseProvider;
    this.massLeadTrackerProvider = massLeadTrackerProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public OneTapViewModel get() {
    // Every call resolves all providers and constructs a new OneTapViewModel. Dependencies are new
    // too, unless their own bindings are scoped.
    return newInstance(similarHomesRepositoryProvider.get(), getSimilarHomeAttributionUseCaseProvider.get(), getFeatureFlagEnabledUseCaseProvider.get(), submitMassLeadsUseCaseProvider.get(), buildMassLeadStatusModelUseCaseProvider.get(), getMassLeadCountUseCaseProvider.get(), massLeadTrackerProvider.get(), mainDispatcherProvider.get());
  }

  // Arguments follow the view model constructor's order and are stored unchanged until get runs.
  public static OneTapViewModel_Factory create(
      Provider<SimilarHomesRepository> similarHomesRepositoryProvider,
      Provider<GetSimilarHomeAttributionUseCase> getSimilarHomeAttributionUseCaseProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider,
      Provider<SubmitMassLeadsUseCase> submitMassLeadsUseCaseProvider,
      Provider<BuildMassLeadStatusModelUseCase> buildMassLeadStatusModelUseCaseProvider,
      Provider<GetMassLeadCountUseCase> getMassLeadCountUseCaseProvider,
      Provider<MassLeadTracker> massLeadTrackerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new OneTapViewModel_Factory(similarHomesRepositoryProvider, getSimilarHomeAttributionUseCaseProvider, getFeatureFlagEnabledUseCaseProvider, submitMassLeadsUseCaseProvider, buildMassLeadStatusModelUseCaseProvider, getMassLeadCountUseCaseProvider, massLeadTrackerProvider, mainDispatcherProvider);
  }

  // Direct construction path used by get. Callers that already hold all eight dependencies can use
  // it without providers.
  public static OneTapViewModel newInstance(SimilarHomesRepository similarHomesRepository,
      GetSimilarHomeAttributionUseCase getSimilarHomeAttributionUseCase,
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase,
      SubmitMassLeadsUseCase submitMassLeadsUseCase,
      BuildMassLeadStatusModelUseCase buildMassLeadStatusModelUseCase,
      GetMassLeadCountUseCase getMassLeadCountUseCase, MassLeadTracker massLeadTracker,
      CoroutineDispatcher mainDispatcher) {
    return new OneTapViewModel(similarHomesRepository, getSimilarHomeAttributionUseCase, getFeatureFlagEnabledUseCase, submitMassLeadsUseCase, buildMassLeadStatusModelUseCase, getMassLeadCountUseCase, massLeadTracker, mainDispatcher);
  }
}
