package com.belvelix.legacyAnalytics.domain.internal.auth;

import com.belvelix.legacyAnalytics.domain.Auth0ExposureSessionRepository;
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;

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
public final class TrackAuth0ExposureEventUseCaseImpl_Factory implements Factory<TrackAuth0ExposureEventUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private final Provider<TrackExpExposureUseCase> trackExposureEventUseCaseProvider;

  private final Provider<Auth0ExposureSessionRepository> auth0ExposureSessionRepositoryProvider;

  private TrackAuth0ExposureEventUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<TrackExpExposureUseCase> trackExposureEventUseCaseProvider,
      Provider<Auth0ExposureSessionRepository> auth0ExposureSessionRepositoryProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
    this.trackExposureEventUseCaseProvider = trackExposureEventUseCaseProvider;
    this.auth0ExposureSessionRepositoryProvider = auth0ExposureSessionRepositoryProvider;
  }

  @Override
  public TrackAuth0ExposureEventUseCaseImpl get() {
    return newInstance(experimentationManagerProvider.get(), trackExposureEventUseCaseProvider.get(), auth0ExposureSessionRepositoryProvider.get());
  }

  public static TrackAuth0ExposureEventUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<TrackExpExposureUseCase> trackExposureEventUseCaseProvider,
      Provider<Auth0ExposureSessionRepository> auth0ExposureSessionRepositoryProvider) {
    return new TrackAuth0ExposureEventUseCaseImpl_Factory(experimentationManagerProvider, trackExposureEventUseCaseProvider, auth0ExposureSessionRepositoryProvider);
  }

  public static TrackAuth0ExposureEventUseCaseImpl newInstance(
      ExperimentationManager experimentationManager,
      TrackExpExposureUseCase trackExposureEventUseCase,
      Auth0ExposureSessionRepository auth0ExposureSessionRepository) {
    return new TrackAuth0ExposureEventUseCaseImpl(experimentationManager, trackExposureEventUseCase, auth0ExposureSessionRepository);
  }
}
