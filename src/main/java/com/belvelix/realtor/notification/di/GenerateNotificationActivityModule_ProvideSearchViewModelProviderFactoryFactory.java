/*
 * Turns the module's provideSearchViewModelProviderFactory method into a
 * Factory<ViewModelProvider.Factory>. get() passes the module and seven providers to
 * provideInstance, which calls get() on each provider. provideInstance then hands the values to
 * proxyProvideSearchViewModelProviderFactory, which calls the module and rejects a null result.
 * Nothing is cached in this class, so every get() resolves all seven providers and calls the
 * module again.
 */
package com.belvelix.realtor.notification.di;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.androidlib.delegation.IRealtorBraze;
import com.belvelix.realtor.search.ISearchManager;
import com.belvelix.realtor.search.manager.ISearchStateManager;
import com.belvelix.realtor.search.repository.ISearchRepository;
import com.belvelix.realtor_core.experimentation.IExperimentationRemoteConfig;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GenerateNotificationActivityModule_ProvideSearchViewModelProviderFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * The module object whose provide method is invoked; the same instance is used for every get().
   */
  private final GenerateNotificationActivityModule module;

  private final Provider<ISearchRepository> searchRepositoryProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<IRealtorBraze> realtorBrazeProvider;

  private final Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  private final Provider<ISearchStateManager> searchStateManagerProvider;

  private final Provider<ISearchManager> searchManagerProvider;

  /**
   * Stores the module and providers without resolving any of them; resolution waits until get().
   */
  public GenerateNotificationActivityModule_ProvideSearchViewModelProviderFactoryFactory(
      GenerateNotificationActivityModule module,
      Provider<ISearchRepository> searchRepositoryProvider, Provider<ISettings> settingsProvider,
      Provider<IUserStore> userStoreProvider, Provider<IRealtorBraze> realtorBrazeProvider,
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

  /**
   * Each call produces a fresh call to the module; whether the result is a new object depends on
   * the module, not on this class.
   */
  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, searchRepositoryProvider, settingsProvider, userStoreProvider, realtorBrazeProvider, experimentationRemoteConfigProvider, searchStateManagerProvider, searchManagerProvider);
  }

  /**
   * Static entry point matching the constructor's parameter order.
   */
  public static GenerateNotificationActivityModule_ProvideSearchViewModelProviderFactoryFactory create(
      GenerateNotificationActivityModule module,
      Provider<ISearchRepository> searchRepositoryProvider, Provider<ISettings> settingsProvider,
      Provider<IUserStore> userStoreProvider, Provider<IRealtorBraze> realtorBrazeProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<ISearchStateManager> searchStateManagerProvider,
      Provider<ISearchManager> searchManagerProvider) {
    return new GenerateNotificationActivityModule_ProvideSearchViewModelProviderFactoryFactory(module, searchRepositoryProvider, settingsProvider, userStoreProvider, realtorBrazeProvider, experimentationRemoteConfigProvider, searchStateManagerProvider, searchManagerProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers are resolved in order: repository,
   * settings, user store, realtorBraze, experimentation config, search state manager, then search
   * manager; if one throws, the later ones are never asked.
   */
  public static ViewModelProvider.Factory provideInstance(
      GenerateNotificationActivityModule module,
      Provider<ISearchRepository> searchRepositoryProvider, Provider<ISettings> settingsProvider,
      Provider<IUserStore> userStoreProvider, Provider<IRealtorBraze> realtorBrazeProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<ISearchStateManager> searchStateManagerProvider,
      Provider<ISearchManager> searchManagerProvider) {
    return proxyProvideSearchViewModelProviderFactory(module, searchRepositoryProvider.get(), settingsProvider.get(), userStoreProvider.get(), realtorBrazeProvider.get(), experimentationRemoteConfigProvider.get(), searchStateManagerProvider.get(), searchManagerProvider.get());
  }

  /**
   * Accepts already-resolved values, so a caller holding the dependencies can reach the module
   * method without any providers.
   */
  public static ViewModelProvider.Factory proxyProvideSearchViewModelProviderFactory(
      GenerateNotificationActivityModule instance, ISearchRepository searchRepository,
      ISettings settings, IUserStore userStore, IRealtorBraze realtorBraze,
      IExperimentationRemoteConfig experimentationConfig, ISearchStateManager searchStateManager,
      ISearchManager searchManager) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so a null factory never reaches the caller.
    return Preconditions.checkNotNull(instance.provideSearchViewModelProviderFactory(searchRepository, settings, userStore, realtorBraze, experimentationConfig, searchStateManager, searchManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
