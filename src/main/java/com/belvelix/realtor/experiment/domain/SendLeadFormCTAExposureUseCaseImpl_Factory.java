/*
 * Builds SendLeadFormCTAExposureUseCaseImpl objects from three providers: a lead form CTA
 * experiment data use case, an exposure tracking use case and a tracker manager. create stores the
 * providers, and each get call takes one value from each provider and hands them through
 * newInstance to the constructor, in that order. Because newInstance always calls the constructor,
 * every get call returns a new use case object.
 */
package com.belvelix.realtor.experiment.domain;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetLeadFormCTAExpDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendLeadFormCTAExposureUseCaseImpl_Factory implements Factory<SendLeadFormCTAExposureUseCaseImpl> {
  /**
   * Holding providers instead of instances defers each lookup until get is called.
   */
  private final Provider<GetLeadFormCTAExpDataUseCase> getLeadFormCTAExpDataUseCaseProvider;

  private final Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider;

  private final Provider<RDCTrackerManager> trackManagerProvider;

  /**
   * Private, so factories are obtained only through create.
   */
  private SendLeadFormCTAExposureUseCaseImpl_Factory(
      Provider<GetLeadFormCTAExpDataUseCase> getLeadFormCTAExpDataUseCaseProvider,
      Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider,
      Provider<RDCTrackerManager> trackManagerProvider) {
    this.getLeadFormCTAExpDataUseCaseProvider = getLeadFormCTAExpDataUseCaseProvider;
    this.trackExpExposureUseCaseProvider = trackExpExposureUseCaseProvider;
    this.trackManagerProvider = trackManagerProvider;
  }

  @Override
  public SendLeadFormCTAExposureUseCaseImpl get() {
    // The values are passed by position, so this order must stay the same as the newInstance and
    // constructor parameters: data use case, exposure tracker, tracker manager.
    return newInstance(getLeadFormCTAExpDataUseCaseProvider.get(), trackExpExposureUseCaseProvider.get(), trackManagerProvider.get());
  }

  /**
   * Only stores the providers, and none of them is called here.
   */
  public static SendLeadFormCTAExposureUseCaseImpl_Factory create(
      Provider<GetLeadFormCTAExpDataUseCase> getLeadFormCTAExpDataUseCaseProvider,
      Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider,
      Provider<RDCTrackerManager> trackManagerProvider) {
    return new SendLeadFormCTAExposureUseCaseImpl_Factory(getLeadFormCTAExpDataUseCaseProvider, trackExpExposureUseCaseProvider, trackManagerProvider);
  }

  /**
   * Direct construction path for callers that already have the three dependencies, with no
   * provider lookup.
   */
  public static SendLeadFormCTAExposureUseCaseImpl newInstance(
      GetLeadFormCTAExpDataUseCase getLeadFormCTAExpDataUseCase,
      TrackExpExposureUseCase trackExpExposureUseCase, RDCTrackerManager trackManager) {
    return new SendLeadFormCTAExposureUseCaseImpl(getLeadFormCTAExpDataUseCase, trackExpExposureUseCase, trackManager);
  }
}
