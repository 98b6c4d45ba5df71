/*
 * Builds GetOneTapSimilarHomesUseCaseImpl from a SimilarHomesRepository, the
 * GetMfhSrpSimilarHomesUseCase and a feature flag use case. The three providers are kept from
 * create() and are only queried when get() runs, in declaration order. newInstance then hands the
 * values to the use case constructor. The scope metadata is empty, so nothing here caches the
 * result.
 */
package com.belvelix.leadform.onetap.domain.internal;

import com.belvelix.leadform.onetap.SimilarHomesRepository;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;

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
    "rawtypes"
})
public final class GetOneTapSimilarHomesUseCaseImpl_Factory implements Factory<GetOneTapSimilarHomesUseCaseImpl> {
  private final Provider<SimilarHomesRepository> similarHomesRepositoryProvider;

  // The field holds the interface type, not GetMfhSrpSimilarHomesUseCaseImpl, so which
  // implementation arrives depends on the binding that fills this provider.
  private final Provider<GetMfhSrpSimilarHomesUseCase> getMfhSrpSimilarHomesUseCaseProvider;

  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  private GetOneTapSimilarHomesUseCaseImpl_Factory(
      Provider<SimilarHomesRepository> similarHomesRepositoryProvider,
      Provider<GetMfhSrpSimilarHomesUseCase> getMfhSrpSimilarHomesUseCaseProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    this.similarHomesRepositoryProvider = similarHomesRepositoryProvider;
    this.getMfhSrpSimilarHomesUseCaseProvider = getMfhSrpSimilarHomesUseCaseProvider;
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
  }

  @Override
  public GetOneTapSimilarHomesUseCaseImpl get() {
    // Every call does fresh provider lookups and builds a new use case, so if a provider hands
    // back new objects, none of them are shared between calls.
    return newInstance(similarHomesRepositoryProvider.get(), getMfhSrpSimilarHomesUseCaseProvider.get(), getFeatureFlagEnabledUseCaseProvider.get());
  }

  public static GetOneTapSimilarHomesUseCaseImpl_Factory create(
      Provider<SimilarHomesRepository> similarHomesRepositoryProvider,
      Provider<GetMfhSrpSimilarHomesUseCase> getMfhSrpSimilarHomesUseCaseProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    return new GetOneTapSimilarHomesUseCaseImpl_Factory(similarHomesRepositoryProvider, getMfhSrpSimilarHomesUseCaseProvider, getFeatureFlagEnabledUseCaseProvider);
  }

  // Callers that hold the three dependencies directly can build the use case here without
  // providers.
  public static GetOneTapSimilarHomesUseCaseImpl newInstance(
      SimilarHomesRepository similarHomesRepository,
      GetMfhSrpSimilarHomesUseCase getMfhSrpSimilarHomesUseCase,
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    return new GetOneTapSimilarHomesUseCaseImpl(similarHomesRepository, getMfhSrpSimilarHomesUseCase, getFeatureFlagEnabledUseCase);
  }
}
