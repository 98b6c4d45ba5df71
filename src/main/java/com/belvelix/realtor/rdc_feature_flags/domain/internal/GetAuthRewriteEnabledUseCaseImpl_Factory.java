/*
 * Builds GetAuthRewriteEnabledUseCaseImpl for dependency injection from the same three
 * collaborators as the safe variant's factory: an ExperimentationManager, an
 * AuthRewriteExposureRepository and a TrackAuthRewriteExposureUseCase. create() captures one
 * provider per collaborator and get() resolves them on each call. newInstance then passes them
 * straight to the constructor, yielding a fresh unscoped instance every time.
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
public final class GetAuthRewriteEnabledUseCaseImpl_Factory implements Factory<GetAuthRewriteEnabledUseCaseImpl> {
  /**
   * Resolved on every get() into the manager that is passed first to the constructor.
   */
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  /**
   * Yields the exposure repository, the second constructor argument.
   */
  private final Provider<AuthRewriteExposureRepository> exposureRepositoryProvider;

  private final Provider<TrackAuthRewriteExposureUseCase> trackAuthRewriteExposureUseCaseProvider;

  private GetAuthRewriteEnabledUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<AuthRewriteExposureRepository> exposureRepositoryProvider,
      Provider<TrackAuthRewriteExposureUseCase> trackAuthRewriteExposureUseCaseProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
    this.exposureRepositoryProvider = exposureRepositoryProvider;
    this.trackAuthRewriteExposureUseCaseProvider = trackAuthRewriteExposureUseCaseProvider;
  }

  @Override
  public GetAuthRewriteEnabledUseCaseImpl get() {
    // All three providers are called before construction, so an exception from any of them leaves
    // no partially built use case behind.
    return newInstance(experimentationManagerProvider.get(), exposureRepositoryProvider.get(), trackAuthRewriteExposureUseCaseProvider.get());
  }

  public static GetAuthRewriteEnabledUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<AuthRewriteExposureRepository> exposureRepositoryProvider,
      Provider<TrackAuthRewriteExposureUseCase> trackAuthRewriteExposureUseCaseProvider) {
    return new GetAuthRewriteEnabledUseCaseImpl_Factory(experimentationManagerProvider, exposureRepositoryProvider, trackAuthRewriteExposureUseCaseProvider);
  }

  public static GetAuthRewriteEnabledUseCaseImpl newInstance(
      ExperimentationManager experimentationManager,
      AuthRewriteExposureRepository exposureRepository,
      TrackAuthRewriteExposureUseCase trackAuthRewriteExposureUseCase) {
    // Takes parameters in the same order as get(); callers building the use case by hand must
    // supply all three values themselves.
    return new GetAuthRewriteEnabledUseCaseImpl(experimentationManager, exposureRepository, trackAuthRewriteExposureUseCase);
  }
}
