/*
 * Builds a MarketingServiceImpl from seven providers: four lists (MarketingServiceInitializer,
 * MarketingAnalyticService, MarketingCommsService and ContentCardProvider), the Braze rewrite
 * feature flag use case, the MarketingUserProviderObserver and a CoroutineDispatcher. A caller
 * obtains the factory through create, which only stores the providers. It then calls get, which
 * pulls one value from every provider and hands them to newInstance, which calls the constructor.
 * Nothing is resolved before get runs, so the observer and the use cases behind it are built no
 * earlier than the first request for the service.
 */
package com.belvelix.realtor.rdc_marketing.domain.marketingService.internal;

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.brazeRewriteFeatureFlags.IsBrazeRewriteFeatureEnabledUseCase;
import com.belvelix.realtor.rdc_marketing.contentCardProvider.ContentCardProvider;
import com.belvelix.realtor.rdc_marketing.domain.observer.MarketingUserProviderObserver;
import com.belvelix.realtor.rdc_marketing.marketingAnalyticsService.MarketingAnalyticService;
import com.belvelix.realtor.rdc_marketing.marketingCommsService.service.MarketingCommsService;
import com.belvelix.realtor.rdc_marketing.marketingServiceInitializer.MarketingServiceInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The Singleton scope and the IoDispatcher qualifier are recorded here only as metadata. get
 * itself builds a new service on every call, so any single-instance behaviour has to come from
 * whatever holds this factory. The qualifier tells which CoroutineDispatcher binding fills the
 * last constructor parameter.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
public final class MarketingServiceImpl_Factory implements Factory<MarketingServiceImpl> {
  /**
   * Whatever list this provider returns is passed to the constructor by reference, with no check
   * and no copy made here, including an empty list.
   */
  private final Provider<List<? extends MarketingServiceInitializer>> initializerListProvider;

  private final Provider<List<? extends MarketingAnalyticService>> analyticsListProvider;

  private final Provider<List<? extends MarketingCommsService>> commsListProvider;

  private final Provider<List<? extends ContentCardProvider>> contentCardProviderListProvider;

  private final Provider<IsBrazeRewriteFeatureEnabledUseCase> isBrazeFeatureEnabledProvider;

  private final Provider<MarketingUserProviderObserver> marketingUserProviderObserverProvider;

  /**
   * Supplied by the IoDispatcher-qualified binding named in the metadata above, not by an
   * unqualified CoroutineDispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private, so the only ways in are create, which takes providers, and newInstance, which takes
   * ready values.
   */
  private MarketingServiceImpl_Factory(
      Provider<List<? extends MarketingServiceInitializer>> initializerListProvider,
      Provider<List<? extends MarketingAnalyticService>> analyticsListProvider,
      Provider<List<? extends MarketingCommsService>> commsListProvider,
      Provider<List<? extends ContentCardProvider>> contentCardProviderListProvider,
      Provider<IsBrazeRewriteFeatureEnabledUseCase> isBrazeFeatureEnabledProvider,
      Provider<MarketingUserProviderObserver> marketingUserProviderObserverProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.initializerListProvider = initializerListProvider;
    this.analyticsListProvider = analyticsListProvider;
    this.commsListProvider = commsListProvider;
    this.contentCardProviderListProvider = contentCardProviderListProvider;
    this.isBrazeFeatureEnabledProvider = isBrazeFeatureEnabledProvider;
    this.marketingUserProviderObserverProvider = marketingUserProviderObserverProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MarketingServiceImpl get() {
    // Java evaluates these arguments left to right, so the providers are queried in parameter
    // order. If one throws, the later ones are never asked and no service is built. The argument
    // order has to match the constructor's parameter order.
    return newInstance(initializerListProvider.get(), analyticsListProvider.get(), commsListProvider.get(), contentCardProviderListProvider.get(), isBrazeFeatureEnabledProvider.get(), marketingUserProviderObserverProvider.get(), ioDispatcherProvider.get());
  }

  public static MarketingServiceImpl_Factory create(
      Provider<List<? extends MarketingServiceInitializer>> initializerListProvider,
      Provider<List<? extends MarketingAnalyticService>> analyticsListProvider,
      Provider<List<? extends MarketingCommsService>> commsListProvider,
      Provider<List<? extends ContentCardProvider>> contentCardProviderListProvider,
      Provider<IsBrazeRewriteFeatureEnabledUseCase> isBrazeFeatureEnabledProvider,
      Provider<MarketingUserProviderObserver> marketingUserProviderObserverProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MarketingServiceImpl_Factory(initializerListProvider, analyticsListProvider, commsListProvider, contentCardProviderListProvider, isBrazeFeatureEnabledProvider, marketingUserProviderObserverProvider, ioDispatcherProvider);
  }

  /**
   * Builds the service from values already in hand and bypasses the providers. It adds no null
   * checks and no caching.
   */
  public static MarketingServiceImpl newInstance(
      List<? extends MarketingServiceInitializer> initializerList,
      List<? extends MarketingAnalyticService> analyticsList, List<? extends MarketingCommsService> commsList,
      List<? extends ContentCardProvider> contentCardProviderList,
      IsBrazeRewriteFeatureEnabledUseCase isBrazeFeatureEnabled,
      MarketingUserProviderObserver marketingUserProviderObserver,
      CoroutineDispatcher ioDispatcher) {
    return new MarketingServiceImpl(initializerList, analyticsList, commsList, contentCardProviderList, isBrazeFeatureEnabled, marketingUserProviderObserver, ioDispatcher);
  }
}
