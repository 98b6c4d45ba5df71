/*
 * Builds SendSellersAnalyticsEventUseCaseImpl objects for the injection graph from a tracker
 * fetched through a provider. create wraps the provider, and get pulls a tracker and hands it to
 * newInstance, which calls the constructor. The get method itself builds a new object on each
 * call. The Singleton scope metadata records that one instance per component is wanted.
 */
package com.belvelix.leadform.sellers.domain.internal;

import com.belvelix.leadform.util.SellersAnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SendSellersAnalyticsEventUseCaseImpl_Factory implements Factory<SendSellersAnalyticsEventUseCaseImpl> {
  private final Provider<SellersAnalyticsTracker> sellersAnalyticsTrackerProvider;

  private SendSellersAnalyticsEventUseCaseImpl_Factory(
      Provider<SellersAnalyticsTracker> sellersAnalyticsTrackerProvider) {
    this.sellersAnalyticsTrackerProvider = sellersAnalyticsTrackerProvider;
  }

  @Override
  public SendSellersAnalyticsEventUseCaseImpl get() {
    // The tracker is resolved from the provider when get runs, not when the factory is created.
    return newInstance(sellersAnalyticsTrackerProvider.get());
  }

  public static SendSellersAnalyticsEventUseCaseImpl_Factory create(
      Provider<SellersAnalyticsTracker> sellersAnalyticsTrackerProvider) {
    return new SendSellersAnalyticsEventUseCaseImpl_Factory(sellersAnalyticsTrackerProvider);
  }

  /**
   * Lets callers build the use case from a tracker they already hold, without going through a
   * provider.
   */
  public static SendSellersAnalyticsEventUseCaseImpl newInstance(
      SellersAnalyticsTracker sellersAnalyticsTracker) {
    return new SendSellersAnalyticsEventUseCaseImpl(sellersAnalyticsTracker);
  }
}
