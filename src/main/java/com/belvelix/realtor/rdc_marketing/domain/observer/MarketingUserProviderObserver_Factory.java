/*
 * Builds MarketingUserProviderObserver from six inputs: UserProviderService, IRealtorBraze,
 * AppConfig, GetAuthRewriteEnabledSafeUseCase, MarketingUseCases and a CoroutineScope. create
 * wraps the six providers. get resolves them in argument order and passes the values to
 * newInstance, which calls the constructor. MarketingServiceImpl_Factory receives this observer as
 * an input, so building the service pulls in this whole chain, including the three use cases
 * behind MarketingUseCases.
 */
package com.belvelix.realtor.rdc_marketing.domain.observer;

import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze;
import com.belvelix.realtor.user_provider_service.domain.UserProviderService;
import com.belvelix.realtor_core.config.AppConfig;
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledSafeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

/**
 * The Singleton scope and the ApplicationScope qualifier are metadata only, and get still builds a
 * new observer on each call. The qualifier names which CoroutineScope binding supplies the scope
 * parameter.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.ApplicationScope")
@DaggerGenerated
public final class MarketingUserProviderObserver_Factory implements Factory<MarketingUserProviderObserver> {
  private final Provider<UserProviderService> userProviderServiceProvider;

  private final Provider<IRealtorBraze> realtorBrazeProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<GetAuthRewriteEnabledSafeUseCase> getAuthRewriteEnabledSafeUseCaseProvider;

  /**
   * Resolved lazily in get, so MarketingUseCases and its three use cases are not built until an
   * observer is requested.
   */
  private final Provider<MarketingUseCases> marketingUseCasesProvider;

  /**
   * Comes from the ApplicationScope-qualified binding. The factory creates no scope of its own and
   * never cancels the one it passes on.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private MarketingUserProviderObserver_Factory(
      Provider<UserProviderService> userProviderServiceProvider,
      Provider<IRealtorBraze> realtorBrazeProvider, Provider<AppConfig> appConfigProvider,
      Provider<GetAuthRewriteEnabledSafeUseCase> getAuthRewriteEnabledSafeUseCaseProvider,
      Provider<MarketingUseCases> marketingUseCasesProvider, Provider<CoroutineScope> scopeProvider) {
    this.userProviderServiceProvider = userProviderServiceProvider;
    this.realtorBrazeProvider = realtorBrazeProvider;
    this.appConfigProvider = appConfigProvider;
    this.getAuthRewriteEnabledSafeUseCaseProvider = getAuthRewriteEnabledSafeUseCaseProvider;
    this.marketingUseCasesProvider = marketingUseCasesProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public MarketingUserProviderObserver get() {
    // The six providers are queried left to right. One that throws aborts construction and leaves
    // the rest unqueried.
    return newInstance(userProviderServiceProvider.get(), realtorBrazeProvider.get(), appConfigProvider.get(), getAuthRewriteEnabledSafeUseCaseProvider.get(), marketingUseCasesProvider.get(), scopeProvider.get());
  }

  public static MarketingUserProviderObserver_Factory create(
      Provider<UserProviderService> userProviderServiceProvider,
      Provider<IRealtorBraze> realtorBrazeProvider, Provider<AppConfig> appConfigProvider,
      Provider<GetAuthRewriteEnabledSafeUseCase> getAuthRewriteEnabledSafeUseCaseProvider,
      Provider<MarketingUseCases> marketingUseCasesProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new MarketingUserProviderObserver_Factory(userProviderServiceProvider, realtorBrazeProvider, appConfigProvider, getAuthRewriteEnabledSafeUseCaseProvider, marketingUseCasesProvider, scopeProvider);
  }

  /**
   * Takes ready values instead of providers. The argument order must mirror the constructor
   * exactly.
   */
  public static MarketingUserProviderObserver newInstance(
      UserProviderService userProviderService, IRealtorBraze realtorBraze, AppConfig appConfig,
      GetAuthRewriteEnabledSafeUseCase getAuthRewriteEnabledSafeUseCase,
      MarketingUseCases marketingUseCases, CoroutineScope scope) {
    return new MarketingUserProviderObserver(userProviderService, realtorBraze, appConfig, getAuthRewriteEnabledSafeUseCase, marketingUseCases, scope);
  }
}
