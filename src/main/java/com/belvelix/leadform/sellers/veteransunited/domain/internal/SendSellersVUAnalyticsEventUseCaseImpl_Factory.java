/*
 * Builds SendSellersVUAnalyticsEventUseCaseImpl for Dagger from a tracker provider. get() pulls a
 * tracker and passes it to newInstance(), which does the construction. The singleton scope is only
 * recorded in the annotation, so each get() call on this factory still makes a new use case.
 */
package com.belvelix.leadform.sellers.veteransunited.domain.internal;

import com.belvelix.leadform.sellers.veteransunited.utils.SellersVUAnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SendSellersVUAnalyticsEventUseCaseImpl_Factory implements Factory<SendSellersVUAnalyticsEventUseCaseImpl> {
  /**
   * Read on every get(), so each use case receives whatever tracker the provider yields at that
   * moment.
   */
  private final Provider<SellersVUAnalyticsTracker> sellersVUAnalyticsTrackerProvider;

  public SendSellersVUAnalyticsEventUseCaseImpl_Factory(
      Provider<SellersVUAnalyticsTracker> sellersVUAnalyticsTrackerProvider) {
    this.sellersVUAnalyticsTrackerProvider = sellersVUAnalyticsTrackerProvider;
  }

  @Override
  public SendSellersVUAnalyticsEventUseCaseImpl get() {
    return newInstance(sellersVUAnalyticsTrackerProvider.get());
  }

  /**
   * Each call makes a separate factory around the given provider.
   */
  public static SendSellersVUAnalyticsEventUseCaseImpl_Factory create(
      Provider<SellersVUAnalyticsTracker> sellersVUAnalyticsTrackerProvider) {
    return new SendSellersVUAnalyticsEventUseCaseImpl_Factory(sellersVUAnalyticsTrackerProvider);
  }

  public static SendSellersVUAnalyticsEventUseCaseImpl newInstance(
      SellersVUAnalyticsTracker sellersVUAnalyticsTracker) {
    return new SendSellersVUAnalyticsEventUseCaseImpl(sellersVUAnalyticsTracker);
  }
}
