/*
 * Builds ObserveSrpTooltipUseCase objects for Dagger: create stores a MarketingService provider,
 * and each get call takes a service from it and passes it to newInstance, which calls the
 * constructor. Callers holding a service can call newInstance directly and skip the provider.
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
public final class ObserveSrpTooltipUseCase_Factory implements Factory<ObserveSrpTooltipUseCase> {
  private final Provider<MarketingService> marketingServiceProvider;

  private ObserveSrpTooltipUseCase_Factory(Provider<MarketingService> marketingServiceProvider) {
    this.marketingServiceProvider = marketingServiceProvider;
  }

  @Override
  public ObserveSrpTooltipUseCase get() {
    // Nothing is cached here, so each call yields a new use case; sharing of the service depends
    // on its own binding.
    return newInstance(marketingServiceProvider.get());
  }

  public static ObserveSrpTooltipUseCase_Factory create(
      Provider<MarketingService> marketingServiceProvider) {
    return new ObserveSrpTooltipUseCase_Factory(marketingServiceProvider);
  }

  public static ObserveSrpTooltipUseCase newInstance(MarketingService marketingService) {
    return new ObserveSrpTooltipUseCase(marketingService);
  }
}
