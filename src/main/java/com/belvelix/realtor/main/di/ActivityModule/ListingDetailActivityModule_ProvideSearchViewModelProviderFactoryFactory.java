/*
 * Builds the ViewModelProvider.Factory for the listing detail screen by handing seven resolved
 * dependencies to ListingDetailActivityModule.provideSearchViewModelProviderFactory. The
 * constructor or create stores the module and one Provider per dependency. get then routes through
 * provideInstance, which calls each Provider, and proxyProvideSearchViewModelProviderFactory,
 * which invokes the module method and rejects a null result. No result is cached here, so every
 * get call resolves all seven providers again and calls the module method again.
 */
package com.belvelix.realtor.main.di.ActivityModule;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze;
import com.belvelix.realtor.search.ISearchManager;
import com.belvelix.realtor.search.manager.ISearchStateManager;
import com.belvelix.realtor.search.repository.ISearchRepository;
import com.belvelix.realtor_core.experimentation.IExperimentationRemoteConfig;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementing the dagger Factory interface lets a component hold this object wherever a Provider
 * of ViewModelProvider.Factory is expected.
 */
public final class ListingDetailActivityModule_ProvideSearchViewModelProviderFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * The module instance whose provide method builds the result. It must be non-null, because
   * proxyProvideSearchViewModelProviderFactory calls a method on it.
   */
  private final ListingDetailActivityModule module;

  /**
   * Each dependency is held as an unresolved Provider, so nothing is obtained until get is called.
   */
  private final Provider<ISearchRepository> searchRepositoryProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<IRealtorBraze> realtorBrazeProvider;

  private final Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  private final Provider<ISearchStateManager> searchStateManagerProvider;

  private final Provider<ISearchManager> searchManagerProvider;

  /**
   * Stores its arguments as given without checking them, so a null module or provider only
   * surfaces later, as a NullPointerException when get runs.
   */
  public ListingDetailActivityModule_ProvideSearchViewModelProviderFactoryFactory(
      ListingDetailActivityModule module, Provider<ISearchRepository> searchRepositoryProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<IRealtorBraze> realtorBrazeProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<ISearchStateManager> searchStateManagerProvider,
      Provider<ISearchManager> searchManagerProvider) {
    this.module = module;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.userStoreProvider = userStoreProvider;
    this.realtorBrazeProvider = realtorBrazeProvider;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
    this.searchStateManagerProvider = searchStateManagerProvider;
    this.searchManagerProvider = searchManagerProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, searchRepositoryProvider, settingsProvider, userStoreProvider, realtorBrazeProvider, experimentationRemoteConfigProvider, searchStateManagerProvider, searchManagerProvider);
  }

  /**
   * Same as calling the constructor, with the same argument order, but reachable as a static entry
   * point.
   */
  public static ListingDetailActivityModule_ProvideSearchViewModelProviderFactoryFactory create(
      ListingDetailActivityModule module, Provider<ISearchRepository> searchRepositoryProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<IRealtorBraze> realtorBrazeProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<ISearchStateManager> searchStateManagerProvider,
      Provider<ISearchManager> searchManagerProvider) {
    return new ListingDetailActivityModule_ProvideSearchViewModelProviderFactoryFactory(module, searchRepositoryProvider, settingsProvider, userStoreProvider, realtorBrazeProvider, experimentationRemoteConfigProvider, searchStateManagerProvider, searchManagerProvider);
  }

  public static ViewModelProvider.Factory provideInstance(
      ListingDetailActivityModule module, Provider<ISearchRepository> searchRepositoryProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<IRealtorBraze> realtorBrazeProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<ISearchStateManager> searchStateManagerProvider,
      Provider<ISearchManager> searchManagerProvider) {
    // Java evaluates the arguments left to right, so the providers are called in the order listed.
    // If, for example, settingsProvider.get throws, the user store, state manager and search
    // manager providers are never called and the module method does not run.
    return proxyProvideSearchViewModelProviderFactory(module, searchRepositoryProvider.get(), settingsProvider.get(), userStoreProvider.get(), realtorBrazeProvider.get(), experimentationRemoteConfigProvider.get(), searchStateManagerProvider.get(), searchManagerProvider.get());
  }

  public static ViewModelProvider.Factory proxyProvideSearchViewModelProviderFactory(
      ListingDetailActivityModule instance, ISearchRepository searchRepository, ISettings settings,
      IUserStore userStore, IRealtorBraze realtorBraze,
      IExperimentationRemoteConfig experimentationRemoteConfig,
      ISearchStateManager searchStateManager, ISearchManager searchManager) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to the injection site. A non-null result is returned
    // unchanged.
    return Preconditions.checkNotNull(instance.provideSearchViewModelProviderFactory(searchRepository, settings, userStore, realtorBraze, experimentationRemoteConfig, searchStateManager, searchManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
