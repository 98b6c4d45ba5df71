package com.belvelix.legacyAnalytics.domain.internal.auth;

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase;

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
public final class TrackAuthRewriteExposureUseCaseImpl_Factory implements Factory<TrackAuthRewriteExposureUseCaseImpl> {
  private final Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider;

  private TrackAuthRewriteExposureUseCaseImpl_Factory(
      Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider) {
    this.trackExpExposureUseCaseProvider = trackExpExposureUseCaseProvider;
  }

  @Override
  public TrackAuthRewriteExposureUseCaseImpl get() {
    return newInstance(trackExpExposureUseCaseProvider.get());
  }

  public static TrackAuthRewriteExposureUseCaseImpl_Factory create(
      Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider) {
    return new TrackAuthRewriteExposureUseCaseImpl_Factory(trackExpExposureUseCaseProvider);
  }

  public static TrackAuthRewriteExposureUseCaseImpl newInstance(
      TrackExpExposureUseCase trackExpExposureUseCase) {
    return new TrackAuthRewriteExposureUseCaseImpl(trackExpExposureUseCase);
  }
}
