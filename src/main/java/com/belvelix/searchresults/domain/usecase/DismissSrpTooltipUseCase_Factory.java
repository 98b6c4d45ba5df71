/*
 * Builds DismissSrpTooltipUseCase objects for Dagger: create stores a MarketingService provider,
 * and each get call takes a service from that provider and passes it to newInstance, which calls
 * the constructor. Callers that already hold a service can call newInstance directly and skip the
 * provider.
 */
package com.belvelix.searchresults.domain.usecase;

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
public final class DismissSrpTooltipUseCase_Factory implements Factory<DismissSrpTooltipUseCase> {
  private final Provider<MarketingService> marketingServiceProvider;

  private DismissSrpTooltipUseCase_Factory(Provider<MarketingService> marketingServiceProvider) {
    this.marketingServiceProvider = marketingServiceProvider;
  }

  @Override
  public DismissSrpTooltipUseCase get() {
    // The provider is read on every call, so whether the service is shared depends on how its own
    // binding is scoped.
    return newInstance(marketingServiceProvider.get());
  }

  public static DismissSrpTooltipUseCase_Factory create(
      Provider<MarketingService> marketingServiceProvider) {
    return new DismissSrpTooltipUseCase_Factory(marketingServiceProvider);
  }

  public static DismissSrpTooltipUseCase newInstance(MarketingService marketingService) {
    return new DismissSrpTooltipUseCase(marketingService);
  }
}
