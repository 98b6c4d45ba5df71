/*
 * Builds EnqueueSrpTooltipsUseCase objects for Dagger from two providers, one for MarketingService
 * and one for ISettings, both held by the factory that create returns. Each get call takes a value
 * from each provider and hands them to newInstance, which passes them to the constructor in the
 * same order.
 */
package com.belvelix.searchresults.domain.usecase;

import com.belvelix.realtor.rdc_marketing.domain.marketingService.MarketingService;
import com.belvelix.realtor_core.settings.ISettings;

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
public final class EnqueueSrpTooltipsUseCase_Factory implements Factory<EnqueueSrpTooltipsUseCase> {
  private final Provider<MarketingService> marketingServiceProvider;

  private final Provider<ISettings> settingsProvider;

  private EnqueueSrpTooltipsUseCase_Factory(
      Provider<MarketingService> marketingServiceProvider, Provider<ISettings> settingsProvider) {
    this.marketingServiceProvider = marketingServiceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public EnqueueSrpTooltipsUseCase get() {
    // The marketing service is requested first, then the settings; a new use case is made on every
    // call.
    return newInstance(marketingServiceProvider.get(), settingsProvider.get());
  }

  public static EnqueueSrpTooltipsUseCase_Factory create(
      Provider<MarketingService> marketingServiceProvider, Provider<ISettings> settingsProvider) {
    return new EnqueueSrpTooltipsUseCase_Factory(marketingServiceProvider, settingsProvider);
  }

  // Lets code build the use case without Dagger when both dependencies are already at hand.
  public static EnqueueSrpTooltipsUseCase newInstance(MarketingService marketingService,
      ISettings settings) {
    return new EnqueueSrpTooltipsUseCase(marketingService, settings);
  }
}
