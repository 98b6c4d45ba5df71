/*
 * Dagger factory for the IDeepLinkProcessor binding. It stores the AppModule and ten providers:
 * the Application, settings, user store, search intents, mortgage calculator launcher, tracker
 * manager, router, main-thread coroutine dispatcher and two use cases. Each get() reads every
 * provider once, in field order, and passes the results to AppModule.providesDeepLinkProcessor.
 * The static providesDeepLinkProcessor can also be called with ready-made values, bypassing the
 * providers. Both paths reject a null result from the module method.
 */
package com.belvelix.realtor.main.di;

import android.app.Application;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.mortgagecalculator.MortgageCalculatorLauncher;
import com.belvelix.realtor.functional.navigation.Router;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor.search.results.intents.SearchIntents;
import com.belvelix.realtor.splash.IDeepLinkProcessor;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.functional.agent.domain.usecase.LdpAccessControlUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The Singleton scope is recorded as metadata only; caching a single instance is done by whatever
 * wraps this factory, not by the factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.belvelix.realtor_core.di.MainDispatcher"
})
@DaggerGenerated
public final class AppModule_ProvidesDeepLinkProcessorFactory implements Factory<IDeepLinkProcessor> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<SearchIntents> searchIntentsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<MortgageCalculatorLauncher> mortgageCalculatorLauncherProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private final Provider<Router> appRouterProvider;

  // Supplies the dispatcher bound under the MainDispatcher qualifier named in the class metadata,
  // not an unqualified CoroutineDispatcher.
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<LdpAccessControlUseCase> ldpAccessControlUseCaseProvider;

  private final Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider;

  // Argument order here must match the order used by create and by the component that calls it,
  // since several parameters share the Provider type and a swap would only be caught by generic
  // type checks.
  public AppModule_ProvidesDeepLinkProcessorFactory(AppModule module,
      Provider<Application> applicationProvider, Provider<ISettings> settingsProvider,
      Provider<SearchIntents> searchIntentsProvider, Provider<IUserStore> userStoreProvider,
      Provider<MortgageCalculatorLauncher> mortgageCalculatorLauncherProvider,
      Provider<RDCTrackerManager> trackerManagerProvider, Provider<Router> appRouterProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<LdpAccessControlUseCase> ldpAccessControlUseCaseProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.searchIntentsProvider = searchIntentsProvider;
    this.userStoreProvider = userStoreProvider;
    this.mortgageCalculatorLauncherProvider = mortgageCalculatorLauncherProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.appRouterProvider = appRouterProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ldpAccessControlUseCaseProvider = ldpAccessControlUseCaseProvider;
    this.getFeatureFlagEnabledUseCaseProvider = getFeatureFlagEnabledUseCaseProvider;
  }

  @Override
  public IDeepLinkProcessor get() {
    // Nothing is cached between calls, so every call asks each provider again, and unscoped
    // dependencies are built anew each time.
    return providesDeepLinkProcessor(module, applicationProvider.get(), settingsProvider.get(), searchIntentsProvider.get(), userStoreProvider.get(), mortgageCalculatorLauncherProvider.get(), trackerManagerProvider.get(), appRouterProvider.get(), mainDispatcherProvider.get(), ldpAccessControlUseCaseProvider.get(), getFeatureFlagEnabledUseCaseProvider.get());
  }

  public static AppModule_ProvidesDeepLinkProcessorFactory create(AppModule module,
      Provider<Application> applicationProvider, Provider<ISettings> settingsProvider,
      Provider<SearchIntents> searchIntentsProvider, Provider<IUserStore> userStoreProvider,
      Provider<MortgageCalculatorLauncher> mortgageCalculatorLauncherProvider,
      Provider<RDCTrackerManager> trackerManagerProvider, Provider<Router> appRouterProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<LdpAccessControlUseCase> ldpAccessControlUseCaseProvider,
      Provider<GetFeatureFlagEnabledUseCase> getFeatureFlagEnabledUseCaseProvider) {
    // Creates a new factory per call, with the providers passed in the same order as the
    // constructor parameters.
    return new AppModule_ProvidesDeepLinkProcessorFactory(module, applicationProvider, settingsProvider, searchIntentsProvider, userStoreProvider, mortgageCalculatorLauncherProvider, trackerManagerProvider, appRouterProvider, mainDispatcherProvider, ldpAccessControlUseCaseProvider, getFeatureFlagEnabledUseCaseProvider);
  }

  public static IDeepLinkProcessor providesDeepLinkProcessor(AppModule instance,
      Application application, ISettings settings, SearchIntents searchIntents,
      IUserStore userStore, MortgageCalculatorLauncher mortgageCalculatorLauncher,
      RDCTrackerManager trackerManager, Router appRouter, CoroutineDispatcher mainDispatcher,
      LdpAccessControlUseCase ldpAccessControlUseCase,
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase) {
    // Forwards the ten dependencies unchanged. checkNotNullFromProvides throws a
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDeepLinkProcessor(application, settings, searchIntents, userStore, mortgageCalculatorLauncher, trackerManager, appRouter, mainDispatcher, ldpAccessControlUseCase, getFeatureFlagEnabledUseCase));
  }
}
