/*
 * Builds SendEmailStdExposureUseCaseImpl objects from three providers: an email experiment data
 * use case, an exposure tracking use case and a tracker manager. create stores the providers, and
 * each get call takes one value from each provider and passes them, in constructor order, through
 * newInstance. Every get call makes a new use case object, because newInstance always calls the
 * constructor.
 */
package com.belvelix.realtor.experiment.domain;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetEmailStdExpDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendEmailStdExposureUseCaseImpl_Factory implements Factory<SendEmailStdExposureUseCaseImpl> {
  /**
   * Providers are stored instead of resolved values, so nothing is fetched until get runs.
   */
  private final Provider<GetEmailStdExpDataUseCase> getEmailStdExpDataUseCaseProvider;

  private final Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider;

  private final Provider<RDCTrackerManager> trackManagerProvider;

  /**
   * Private, so the only way to obtain a factory is through create.
   */
  private SendEmailStdExposureUseCaseImpl_Factory(
      Provider<GetEmailStdExpDataUseCase> getEmailStdExpDataUseCaseProvider,
      Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider,
      Provider<RDCTrackerManager> trackManagerProvider) {
    this.getEmailStdExpDataUseCaseProvider = getEmailStdExpDataUseCaseProvider;
    this.trackExpExposureUseCaseProvider = trackExpExposureUseCaseProvider;
    this.trackManagerProvider = trackManagerProvider;
  }

  @Override
  public SendEmailStdExposureUseCaseImpl get() {
    // The argument order must match the use case constructor (data use case, exposure tracker,
    // tracker manager), because the values are passed by position.
    return newInstance(getEmailStdExpDataUseCaseProvider.get(), trackExpExposureUseCaseProvider.get(), trackManagerProvider.get());
  }

  /**
   * Wraps the three providers without calling any of them, so building the factory has no side
   * effects.
   */
  public static SendEmailStdExposureUseCaseImpl_Factory create(
      Provider<GetEmailStdExpDataUseCase> getEmailStdExpDataUseCaseProvider,
      Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider,
      Provider<RDCTrackerManager> trackManagerProvider) {
    return new SendEmailStdExposureUseCaseImpl_Factory(getEmailStdExpDataUseCaseProvider, trackExpExposureUseCaseProvider, trackManagerProvider);
  }

  /**
   * Builds the use case from values the caller already holds and bypasses the providers
   * completely.
   */
  public static SendEmailStdExposureUseCaseImpl newInstance(
      GetEmailStdExpDataUseCase getEmailStdExpDataUseCase,
      TrackExpExposureUseCase trackExpExposureUseCase, RDCTrackerManager trackManager) {
    return new SendEmailStdExposureUseCaseImpl(getEmailStdExpDataUseCase, trackExpExposureUseCase, trackManager);
  }
}
