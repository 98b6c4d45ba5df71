/*
 * A Dagger factory that supplies the ViewModelProvider.Factory declared by
 * BuyRentHiddenSettingsDialogModule. It holds the module and seven providers. Each get call
 * resolves all seven dependencies again through provideInstance, then hands them to the module's
 * provide method. A null result from that method is rejected. create builds the factory, and the
 * static methods let callers supply either providers or plain values directly.
 */
package com.belvelix.realtor.settings.di;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze;
import com.belvelix.realtor.search.SearchManager;
import com.belvelix.realtor.search.manager.ISearchStateManager;
import com.belvelix.realtor.search.repository.ISearchRepository;
import com.belvelix.realtor_core.experimentation.IExperimentationRemoteConfig;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyRentHiddenSettingsDialogModule_ProvideSearchViewModelProviderFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * The module whose provideSearchViewModelProviderFactory method does the actual construction.
   */
  private final BuyRentHiddenSettingsDialogModule module;

  private final Provider<ISearchRepository> searchRepositoryProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<IRealtorBraze> realtorBrazeProvider;

  private final Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  private final Provider<ISearchStateManager> searchStateManagerProvider;

  private final Provider<SearchManager> searchManagerProvider;

  /**
   * Only stores its arguments; no dependency is resolved until get is called.
   */
  public BuyRentHiddenSettingsDialogModule_ProvideSearchViewModelProviderFactoryFactory(
      BuyRentHiddenSettingsDialogModule module,
      Provider<ISearchRepository> searchRepositoryProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<IRealtorBraze> realtorBrazeProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<ISearchStateManager> searchStateManagerProvider,
      Provider<SearchManager> searchManagerProvider) {
    this.module = module;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.userStoreProvider = userStoreProvider;
    this.realtorBrazeProvider = realtorBrazeProvider;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
    this.searchStateManagerProvider = searchStateManagerProvider;
    this.searchManagerProvider = searchManagerProvider;
  }

  /**
   * Nothing is cached: each call builds a fresh ViewModelProvider.Factory from fresh provider
   * lookups.
   */
  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, searchRepositoryProvider, settingsProvider, userStoreProvider, realtorBrazeProvider, experimentationRemoteConfigProvider, searchStateManagerProvider, searchManagerProvider);
  }

  /**
   * Calls get on each provider in argument order, from the search repository first to the search
   * manager last, then delegates to the proxy method. Any exception from a provider stops the
   * build before the module is called.
   */
  public static ViewModelProvider.Factory provideInstance(BuyRentHiddenSettingsDialogModule module,
      Provider<ISearchRepository> searchRepositoryProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<IRealtorBraze> realtorBrazeProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<ISearchStateManager> searchStateManagerProvider,
      Provider<SearchManager> searchManagerProvider) {
    return proxyProvideSearchViewModelProviderFactory(module, searchRepositoryProvider.get(), settingsProvider.get(), userStoreProvider.get(), realtorBrazeProvider.get(), experimentationRemoteConfigProvider.get(), searchStateManagerProvider.get(), searchManagerProvider.get());
  }

  /**
   * Static entry point for building the factory; it does the same as calling the constructor with
   * these arguments.
   */
  public static BuyRentHiddenSettingsDialogModule_ProvideSearchViewModelProviderFactoryFactory create(
      BuyRentHiddenSettingsDialogModule module,
      Provider<ISearchRepository> searchRepositoryProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<IRealtorBraze> realtorBrazeProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<ISearchStateManager> searchStateManagerProvider,
      Provider<SearchManager> searchManagerProvider) {
    return new BuyRentHiddenSettingsDialogModule_ProvideSearchViewModelProviderFactoryFactory(module, searchRepositoryProvider, settingsProvider, userStoreProvider, realtorBrazeProvider, experimentationRemoteConfigProvider, searchStateManagerProvider, searchManagerProvider);
  }

  public static ViewModelProvider.Factory proxyProvideSearchViewModelProviderFactory(
      BuyRentHiddenSettingsDialogModule instance, ISearchRepository searchRepository,
      ISettings settings, IUserStore userStore, IRealtorBraze realtorBraze,
      IExperimentationRemoteConfig experimentationRemoteConfig,
      ISearchStateManager searchStateManager, SearchManager searchManager) {
    return Preconditions.checkNotNull(instance.provideSearchViewModelProviderFactory(searchRepository, settings, userStore, realtorBraze, experimentationRemoteConfig, searchStateManager, searchManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
