/*
 * Creates SellersVuTrackingViewModel objects from two providers, one for
 * SendSellersAnalyticsEventUseCase and one for SellersVeteransUnitedTrackingUtils. create stores
 * both providers. get resolves each one and passes them to newInstance, which calls the view model
 * constructor with the use case first and the utilities second. No scope is recorded, so each get
 * call builds a new view model.
 */
package com.belvelix.leadform.sellers.veteransunited.presentation.viewmodel;

import com.belvelix.leadform.sellers.domain.usecase.SendSellersAnalyticsEventUseCase;
import com.belvelix.leadform.sellers.veteransunited.utils.SellersVeteransUnitedTrackingUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellersVuTrackingViewModel_Factory implements Factory<SellersVuTrackingViewModel> {
  private final Provider<SendSellersAnalyticsEventUseCase> sendSellersAnalyticsEventUseCaseProvider;

  private final Provider<SellersVeteransUnitedTrackingUtils> sellersVeteransUnitedTrackingUtilsProvider;

  private SellersVuTrackingViewModel_Factory(
      Provider<SendSellersAnalyticsEventUseCase> sendSellersAnalyticsEventUseCaseProvider,
      Provider<SellersVeteransUnitedTrackingUtils> sellersVeteransUnitedTrackingUtilsProvider) {
    this.sendSellersAnalyticsEventUseCaseProvider = sendSellersAnalyticsEventUseCaseProvider;
    this.sellersVeteransUnitedTrackingUtilsProvider = sellersVeteransUnitedTrackingUtilsProvider;
  }

  @Override
  public SellersVuTrackingViewModel get() {
    // Both dependencies are fetched on every call, the use case first. If either provider throws,
    // no view model is built.
    return newInstance(sendSellersAnalyticsEventUseCaseProvider.get(), sellersVeteransUnitedTrackingUtilsProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to get a factory, and each call makes a
   * new factory around the given providers.
   */
  public static SellersVuTrackingViewModel_Factory create(
      Provider<SendSellersAnalyticsEventUseCase> sendSellersAnalyticsEventUseCaseProvider,
      Provider<SellersVeteransUnitedTrackingUtils> sellersVeteransUnitedTrackingUtilsProvider) {
    return new SellersVuTrackingViewModel_Factory(sendSellersAnalyticsEventUseCaseProvider, sellersVeteransUnitedTrackingUtilsProvider);
  }

  /**
   * Lets callers build the view model from dependencies they already hold, without going through
   * the providers.
   */
  public static SellersVuTrackingViewModel newInstance(
      SendSellersAnalyticsEventUseCase sendSellersAnalyticsEventUseCase,
      SellersVeteransUnitedTrackingUtils sellersVeteransUnitedTrackingUtils) {
    return new SellersVuTrackingViewModel(sendSellersAnalyticsEventUseCase, sellersVeteransUnitedTrackingUtils);
  }
}
