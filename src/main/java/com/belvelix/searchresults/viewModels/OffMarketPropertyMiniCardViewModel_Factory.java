/*
 * Builds OffMarketPropertyMiniCardViewModel instances for dependency injection. It holds one
 * provider per constructor dependency, and each get() takes a value from all three providers and
 * passes them to the constructor through newInstance(). The scope metadata is empty, so the
 * factory is unscoped and caches nothing: every get() yields a new view model. create() is how the
 * injection graph obtains the factory, while newInstance() builds from dependencies that are
 * already resolved.
 */
package com.belvelix.searchresults.viewModels;

import com.obdato.functional.search_business.domain.usecase.SendCardClickedAnalyticsUseCase;
import com.obdato.functional.search_business.domain.usecase.SendCardImpressionAnalyticsUseCase;
import com.obdato.functional.search_business.property_card.domain.PropertyCardUseCaseWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OffMarketPropertyMiniCardViewModel_Factory implements Factory<OffMarketPropertyMiniCardViewModel> {
  /**
   * Providers are stored instead of values, so each dependency is resolved only when a view model
   * is requested, not when the factory is made.
   */
  private final Provider<PropertyCardUseCaseWrapper> propertyCardUseCaseWrapperProvider;

  private final Provider<SendCardClickedAnalyticsUseCase> sendCardClickedAnalyticsUseCaseProvider;

  private final Provider<SendCardImpressionAnalyticsUseCase> sendCardImpressionAnalyticsUseCaseProvider;

  private OffMarketPropertyMiniCardViewModel_Factory(
      Provider<PropertyCardUseCaseWrapper> propertyCardUseCaseWrapperProvider,
      Provider<SendCardClickedAnalyticsUseCase> sendCardClickedAnalyticsUseCaseProvider,
      Provider<SendCardImpressionAnalyticsUseCase> sendCardImpressionAnalyticsUseCaseProvider) {
    this.propertyCardUseCaseWrapperProvider = propertyCardUseCaseWrapperProvider;
    this.sendCardClickedAnalyticsUseCaseProvider = sendCardClickedAnalyticsUseCaseProvider;
    this.sendCardImpressionAnalyticsUseCaseProvider = sendCardImpressionAnalyticsUseCaseProvider;
  }

  @Override
  public OffMarketPropertyMiniCardViewModel get() {
    // Arguments are evaluated left to right; if any provider throws, the constructor never runs.
    return newInstance(propertyCardUseCaseWrapperProvider.get(), sendCardClickedAnalyticsUseCaseProvider.get(), sendCardImpressionAnalyticsUseCaseProvider.get());
  }

  public static OffMarketPropertyMiniCardViewModel_Factory create(
      Provider<PropertyCardUseCaseWrapper> propertyCardUseCaseWrapperProvider,
      Provider<SendCardClickedAnalyticsUseCase> sendCardClickedAnalyticsUseCaseProvider,
      Provider<SendCardImpressionAnalyticsUseCase> sendCardImpressionAnalyticsUseCaseProvider) {
    // Returns a new factory on each call; it holds the given providers and resolves none until
    // get().
    return new OffMarketPropertyMiniCardViewModel_Factory(propertyCardUseCaseWrapperProvider, sendCardClickedAnalyticsUseCaseProvider, sendCardImpressionAnalyticsUseCaseProvider);
  }

  /**
   * Skips providers entirely, so callers that already hold the three dependencies can build a view
   * model without a factory.
   */
  public static OffMarketPropertyMiniCardViewModel newInstance(
      PropertyCardUseCaseWrapper propertyCardUseCaseWrapper,
      SendCardClickedAnalyticsUseCase sendCardClickedAnalyticsUseCase,
      SendCardImpressionAnalyticsUseCase sendCardImpressionAnalyticsUseCase) {
    return new OffMarketPropertyMiniCardViewModel(propertyCardUseCaseWrapper, sendCardClickedAnalyticsUseCase, sendCardImpressionAnalyticsUseCase);
  }
}
