/*
 * Assembles a ViewModelProvider.Factory through SearchResultActivityModule from seven
 * dependencies: ISearchRepository, ISettings, IUserStore, IRealtorBraze,
 * IExperimentationRemoteConfig, ISearchStateManager and the concrete SearchManager class. get()
 * passes the stored module and the seven providers to provideInstance. That method resolves each
 * provider in parameter order and hands the values to proxyProvideSearchViewModelProviderFactory,
 * which calls the module and rejects null. The static create and provideInstance expose the same
 * chain without an instance. No field changes after construction, and each get() resolves all
 * seven providers and calls the module again.
 */
package com.belvelix.realtor.search.results.di;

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

public final class SearchResultActivityModule_ProvideSearchViewModelProviderFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final SearchResultActivityModule module;

  private final Provider<ISearchRepository> searchRepositoryProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<IRealtorBraze> realtorBrazeProvider;

  private final Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  private final Provider<ISearchStateManager> searchStateManagerProvider;

  /**
   * Unlike the other six dependencies, this one is typed to the concrete SearchManager class, not
   * an interface, so the module receives that class directly.
   */
  private final Provider<SearchManager> searchManagerProvider;

  /**
   * Each parameter is a Provider with a different type argument, and Java generics are invariant,
   * so passing two providers in swapped positions fails to compile instead of silently miswiring.
   * All eight references are stored without null checks.
   */
  public SearchResultActivityModule_ProvideSearchViewModelProviderFactoryFactory(
      SearchResultActivityModule module, Provider<ISearchRepository> searchRepositoryProvider,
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

  @Override
  public ViewModelProvider.Factory get() {
    // This is the only instance method, and it delegates fully to the static path, so the static
    // methods define the behaviour.
    return provideInstance(module, searchRepositoryProvider, settingsProvider, userStoreProvider, realtorBrazeProvider, experimentationRemoteConfigProvider, searchStateManagerProvider, searchManagerProvider);
  }

  public static SearchResultActivityModule_ProvideSearchViewModelProviderFactoryFactory create(
      SearchResultActivityModule module, Provider<ISearchRepository> searchRepositoryProvider,
      Provider<ISettings> settingsProvider, Provider<IUserStore> userStoreProvider,
      Provider<IRealtorBraze> realtorBrazeProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<ISearchStateManager> searchStateManagerProvider,
      Provider<SearchManager> searchManagerProvider) {
    return new SearchResultActivityModule_ProvideSearchViewModelProviderFactoryFactory(module, searchRepositoryProvider, settingsProvider, userStoreProvider, realtorBrazeProvider, experimentationRemoteConfigProvider, searchStateManagerProvider, searchManagerProvider);
  }

  public static ViewModelProvider.Factory provideInstance(SearchResultActivityModule module,
      Provider<ISearchRepository> searchRepositoryProvider, Provider<ISettings> settingsProvider,
      Provider<IUserStore> userStoreProvider, Provider<IRealtorBraze> realtorBrazeProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<ISearchStateManager> searchStateManagerProvider,
      Provider<SearchManager> searchManagerProvider) {
    // All seven values are resolved left to right before the module is called. For example, if
    // settingsProvider.get() throws, the repository has already been resolved, but the later five
    // providers and the module are never reached.
    return proxyProvideSearchViewModelProviderFactory(module, searchRepositoryProvider.get(), settingsProvider.get(), userStoreProvider.get(), realtorBrazeProvider.get(), experimentationRemoteConfigProvider.get(), searchStateManagerProvider.get(), searchManagerProvider.get());
  }

  public static ViewModelProvider.Factory proxyProvideSearchViewModelProviderFactory(
      SearchResultActivityModule instance, ISearchRepository searchRepository, ISettings settings,
      IUserStore userStore, IRealtorBraze realtorBraze,
      IExperimentationRemoteConfig experimentationRemoteConfig,
      ISearchStateManager searchStateManager, SearchManager searchManager) {
    // The arguments are passed to the module in the same order they were resolved. A null result
    // becomes a NullPointerException with this message, so get() never returns null.
    return Preconditions.checkNotNull(instance.provideSearchViewModelProviderFactory(searchRepository, settings, userStore, realtorBraze, experimentationRemoteConfig, searchStateManager, searchManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
