/*
 * Dagger factory that builds a BrazeConsumer from a Braze instance, a feature-flag use case and a
 * MarketingService. create only stores the three providers and resolves nothing. Each get() asks
 * the providers for their values in constructor order and passes them to newInstance, so any reuse
 * of those values depends on how the providers themselves are scoped.
 */
package com.belvelix.legacyAnalytics.consumers.braze.internal;

import com.braze.Braze;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor.rdc_marketing.domain.marketingService.MarketingService;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BrazeConsumer_Factory implements Factory<BrazeConsumer> {
  private final Provider<Braze> brazeProvider;

  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledProvider;

  private final Provider<MarketingService> marketingServiceProvider;

  private BrazeConsumer_Factory(Provider<Braze> brazeProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledProvider,
      Provider<MarketingService> marketingServiceProvider) {
    this.brazeProvider = brazeProvider;
    this.getFeatureFlagEnabledProvider = getFeatureFlagEnabledProvider;
    this.marketingServiceProvider = marketingServiceProvider;
  }

  @Override
  public BrazeConsumer get() {
    // No caching happens here: every call constructs a new BrazeConsumer.
    return newInstance(brazeProvider.get(), getFeatureFlagEnabledProvider.get(), marketingServiceProvider.get());
  }

  public static BrazeConsumer_Factory create(Provider<Braze> brazeProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledProvider,
      Provider<MarketingService> marketingServiceProvider) {
    return new BrazeConsumer_Factory(brazeProvider, getFeatureFlagEnabledProvider, marketingServiceProvider);
  }

  // Plain constructor call shared by get(), so callers that already hold all three dependencies
  // can build a consumer without providers.
  public static BrazeConsumer newInstance(Braze braze,
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase,
      MarketingService marketingService) {
    return new BrazeConsumer(braze, getFeatureFlagEnabledUseCase, marketingService);
  }
}
