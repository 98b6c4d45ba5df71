/*
 * Assembles GetAuthRewriteEnabledSafeUseCaseImpl for injection from three collaborators: the
 * ExperimentationManager, an AuthRewriteExposureRepository and a TrackAuthRewriteExposureUseCase.
 * get() resolves each one from its provider in that order and hands them to newInstance, which
 * calls the constructor with the same ordering. The binding is unscoped, so each request yields a
 * new use case object.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor.rdc_feature_flags.domain.repository.AuthRewriteExposureRepository;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.auth.TrackAuthRewriteExposureUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAuthRewriteEnabledSafeUseCaseImpl_Factory implements Factory<GetAuthRewriteEnabledSafeUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  /**
   * Resolved into the exposure repository that the use case receives as its second constructor
   * argument.
   */
  private final Provider<AuthRewriteExposureRepository> exposureRepositoryProvider;

  /**
   * Supplies the exposure-tracking use case, which is passed as the third constructor argument.
   */
  private final Provider<TrackAuthRewriteExposureUseCase> trackAuthRewriteExposureUseCaseProvider;

  private GetAuthRewriteEnabledSafeUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<AuthRewriteExposureRepository> exposureRepositoryProvider,
      Provider<TrackAuthRewriteExposureUseCase> trackAuthRewriteExposureUseCaseProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
    this.exposureRepositoryProvider = exposureRepositoryProvider;
    this.trackAuthRewriteExposureUseCaseProvider = trackAuthRewriteExposureUseCaseProvider;
  }

  @Override
  public GetAuthRewriteEnabledSafeUseCaseImpl get() {
    // The argument order here must match the constructor's parameter order. Swapping the
    // repository and the tracking use case would not compile, because their types differ.
    return newInstance(experimentationManagerProvider.get(), exposureRepositoryProvider.get(), trackAuthRewriteExposureUseCaseProvider.get());
  }

  public static GetAuthRewriteEnabledSafeUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<AuthRewriteExposureRepository> exposureRepositoryProvider,
      Provider<TrackAuthRewriteExposureUseCase> trackAuthRewriteExposureUseCaseProvider) {
    return new GetAuthRewriteEnabledSafeUseCaseImpl_Factory(experimentationManagerProvider, exposureRepositoryProvider, trackAuthRewriteExposureUseCaseProvider);
  }

  public static GetAuthRewriteEnabledSafeUseCaseImpl newInstance(
      ExperimentationManager experimentationManager,
      AuthRewriteExposureRepository exposureRepository,
      TrackAuthRewriteExposureUseCase trackAuthRewriteExposureUseCase) {
    // Direct construction path that bypasses the providers; get() uses this same path.
    return new GetAuthRewriteEnabledSafeUseCaseImpl(experimentationManager, exposureRepository, trackAuthRewriteExposureUseCase);
  }
}
