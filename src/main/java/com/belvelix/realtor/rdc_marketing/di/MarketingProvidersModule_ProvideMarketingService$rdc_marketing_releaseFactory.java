/*
 * Builds the MarketingService for Dagger from seven collaborators: comms, analytics, initializer,
 * content cards, an IsBrazeRewriteFeatureEnabledUseCase, a MarketingUserProviderObserver and a
 * coroutine dispatcher. create() stores a provider for each one, and get() resolves all seven and
 * passes them to MarketingProvidersModule.INSTANCE. The result is checked for null before it is
 * returned. Unlike the Braze module factories, no module instance is stored, because the module is
 * reached through its static INSTANCE field.
 */
package com.belvelix.realtor.rdc_marketing.di;

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.brazeRewriteFeatureFlags.IsBrazeRewriteFeatureEnabledUseCase;
import com.belvelix.realtor.rdc_marketing.contentCardProvider.ContentCardProvider;
import com.belvelix.realtor.rdc_marketing.domain.marketingService.MarketingService;
import com.belvelix.realtor.rdc_marketing.domain.observer.MarketingUserProviderObserver;
import com.belvelix.realtor.rdc_marketing.marketingAnalyticsService.MarketingAnalyticService;
import com.belvelix.realtor.rdc_marketing.marketingCommsService.service.MarketingCommsService;
import com.belvelix.realtor.rdc_marketing.marketingServiceInitializer.MarketingServiceInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The recorded qualifiers mean the matching dependencies must be bound under those qualifier
 * annotations, not just by their type, or the component will not find a binding for them.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.belvelix.realtor.rdc_marketing.di.BrazePromotable",
    "com.belvelix.realtor.rdc_marketing.di.BrazeAnalytics",
    "com.belvelix.realtor.rdc_marketing.di.BrazeInitializer",
    "com.belvelix.realtor.rdc_marketing.di.BrazeContentCards",
    "com.belvelix.realtor_core.di.IoDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MarketingProvidersModule_ProvideMarketingService$rdc_marketing_releaseFactory implements Factory<MarketingService> {
  // The fields hold providers rather than resolved objects, so nothing is created until get()
  // runs.
  private final Provider<MarketingCommsService> brazeCommsServiceProvider;

  private final Provider<MarketingAnalyticService> brazeAnalyticsServiceProvider;

  private final Provider<MarketingServiceInitializer> brazeInitializerServiceProvider;

  private final Provider<ContentCardProvider> brazeContentCardProvider;

  private final Provider<IsBrazeRewriteFeatureEnabledUseCase> isBrazeFeatureEnabledProvider;

  private final Provider<MarketingUserProviderObserver> marketingUserProviderObserverProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private MarketingProvidersModule_ProvideMarketingService$rdc_marketing_releaseFactory(
      Provider<MarketingCommsService> brazeCommsServiceProvider,
      Provider<MarketingAnalyticService> brazeAnalyticsServiceProvider,
      Provider<MarketingServiceInitializer> brazeInitializerServiceProvider,
      Provider<ContentCardProvider> brazeContentCardProvider,
      Provider<IsBrazeRewriteFeatureEnabledUseCase> isBrazeFeatureEnabledProvider,
      Provider<MarketingUserProviderObserver> marketingUserProviderObserverProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.brazeCommsServiceProvider = brazeCommsServiceProvider;
    this.brazeAnalyticsServiceProvider = brazeAnalyticsServiceProvider;
    this.brazeInitializerServiceProvider = brazeInitializerServiceProvider;
    this.brazeContentCardProvider = brazeContentCardProvider;
    this.isBrazeFeatureEnabledProvider = isBrazeFeatureEnabledProvider;
    this.marketingUserProviderObserverProvider = marketingUserProviderObserverProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MarketingService get() {
    // Java evaluates arguments left to right, so the seven providers are resolved in declaration
    // order, comms first and dispatcher last. An exception from any one of them stops the build
    // before the module is called.
    return provideMarketingService$rdc_marketing_release(brazeCommsServiceProvider.get(), brazeAnalyticsServiceProvider.get(), brazeInitializerServiceProvider.get(), brazeContentCardProvider.get(), isBrazeFeatureEnabledProvider.get(), marketingUserProviderObserverProvider.get(), ioDispatcherProvider.get());
  }

  // create() is the only way to build this factory because the constructor is private. It stores
  // the seven providers as given, without checking them for null.
  public static MarketingProvidersModule_ProvideMarketingService$rdc_marketing_releaseFactory create(
      Provider<MarketingCommsService> brazeCommsServiceProvider,
      Provider<MarketingAnalyticService> brazeAnalyticsServiceProvider,
      Provider<MarketingServiceInitializer> brazeInitializerServiceProvider,
      Provider<ContentCardProvider> brazeContentCardProvider,
      Provider<IsBrazeRewriteFeatureEnabledUseCase> isBrazeFeatureEnabledProvider,
      Provider<MarketingUserProviderObserver> marketingUserProviderObserverProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MarketingProvidersModule_ProvideMarketingService$rdc_marketing_releaseFactory(brazeCommsServiceProvider, brazeAnalyticsServiceProvider, brazeInitializerServiceProvider, brazeContentCardProvider, isBrazeFeatureEnabledProvider, marketingUserProviderObserverProvider, ioDispatcherProvider);
  }

  // This static entry point skips the providers and takes already-resolved dependencies, so a
  // caller that holds real instances can build the service directly.
  public static MarketingService provideMarketingService$rdc_marketing_release(
      MarketingCommsService brazeCommsService, MarketingAnalyticService brazeAnalyticsService,
      MarketingServiceInitializer brazeInitializerService,
      ContentCardProvider brazeContentCardProvider,
      IsBrazeRewriteFeatureEnabledUseCase isBrazeFeatureEnabled,
      MarketingUserProviderObserver marketingUserProviderObserver,
      CoroutineDispatcher ioDispatcher) {
    // The module is reached through its static INSTANCE field, and a null return becomes a
    // NullPointerException here rather than a null MarketingService.
    return Preconditions.checkNotNullFromProvides(MarketingProvidersModule.INSTANCE.provideMarketingService$rdc_marketing_release(brazeCommsService, brazeAnalyticsService, brazeInitializerService, brazeContentCardProvider, isBrazeFeatureEnabled, marketingUserProviderObserver, ioDispatcher));
  }
}
