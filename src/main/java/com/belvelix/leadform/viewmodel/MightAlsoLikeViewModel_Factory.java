/*
 * Dagger factory that builds MightAlsoLikeViewModel with its one dependency, the
 * impression-tracking use case. create() stores that provider in a new factory. Each get() call
 * draws a use case from the provider and passes it to newInstance(), which calls the view model
 * constructor.
 */
package com.belvelix.leadform.viewmodel;

import com.belvelix.leadform.domain.usecase.TrackMightAlsoLikeModuleImpressionUseCase;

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
public final class MightAlsoLikeViewModel_Factory implements Factory<MightAlsoLikeViewModel> {
  private final Provider<TrackMightAlsoLikeModuleImpressionUseCase> trackMightAlsoLikeModuleImpressionUseCaseProvider;

  private MightAlsoLikeViewModel_Factory(
      Provider<TrackMightAlsoLikeModuleImpressionUseCase> trackMightAlsoLikeModuleImpressionUseCaseProvider) {
    this.trackMightAlsoLikeModuleImpressionUseCaseProvider = trackMightAlsoLikeModuleImpressionUseCaseProvider;
  }

  @Override
  public MightAlsoLikeViewModel get() {
    // Reads the provider on every call, so whether the use case is shared depends on how it is
    // bound.
    return newInstance(trackMightAlsoLikeModuleImpressionUseCaseProvider.get());
  }

  public static MightAlsoLikeViewModel_Factory create(
      Provider<TrackMightAlsoLikeModuleImpressionUseCase> trackMightAlsoLikeModuleImpressionUseCaseProvider) {
    return new MightAlsoLikeViewModel_Factory(trackMightAlsoLikeModuleImpressionUseCaseProvider);
  }

  // Static constructor wrapper for callers that already hold the use case and need no provider.
  public static MightAlsoLikeViewModel newInstance(
      TrackMightAlsoLikeModuleImpressionUseCase trackMightAlsoLikeModuleImpressionUseCase) {
    return new MightAlsoLikeViewModel(trackMightAlsoLikeModuleImpressionUseCase);
  }
}
