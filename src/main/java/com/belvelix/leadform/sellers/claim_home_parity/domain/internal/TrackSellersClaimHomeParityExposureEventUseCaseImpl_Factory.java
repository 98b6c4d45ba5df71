/*
 * Dagger factory for TrackSellersClaimHomeParityExposureEventUseCaseImpl, built from an
 * ExperimentationManager and a TrackExpExposureUseCase. create stores the two providers. get reads
 * both in constructor order and passes them to newInstance, which calls the constructor. Although
 * the scope metadata marks the binding as Singleton, this factory builds a new instance on every
 * get. Holding a single instance is left to the component that uses the factory.
 */
package com.belvelix.leadform.sellers.claim_home_parity.domain.internal;

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TrackSellersClaimHomeParityExposureEventUseCaseImpl_Factory implements Factory<TrackSellersClaimHomeParityExposureEventUseCaseImpl> {
  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private final Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider;

  /**
   * Private so factories come only from create.
   */
  private TrackSellersClaimHomeParityExposureEventUseCaseImpl_Factory(
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider) {
    this.experimentationManagerProvider = experimentationManagerProvider;
    this.trackExpExposureUseCaseProvider = trackExpExposureUseCaseProvider;
  }

  @Override
  public TrackSellersClaimHomeParityExposureEventUseCaseImpl get() {
    // Each call reads both providers again and never reuses an earlier result.
    return newInstance(experimentationManagerProvider.get(), trackExpExposureUseCaseProvider.get());
  }

  public static TrackSellersClaimHomeParityExposureEventUseCaseImpl_Factory create(
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<TrackExpExposureUseCase> trackExpExposureUseCaseProvider) {
    return new TrackSellersClaimHomeParityExposureEventUseCaseImpl_Factory(experimentationManagerProvider, trackExpExposureUseCaseProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the use case without providers.
   */
  public static TrackSellersClaimHomeParityExposureEventUseCaseImpl newInstance(
      ExperimentationManager experimentationManager,
      TrackExpExposureUseCase trackExpExposureUseCase) {
    return new TrackSellersClaimHomeParityExposureEventUseCaseImpl(experimentationManager, trackExpExposureUseCase);
  }
}
