/*
 * Fills the injectable fields of a RecentSearchesFragment from seven providers. injectMembers
 * hands the first five values to ListMenuFragment_MembersInjector's static setters and the event
 * repository to BaseMySearchesFragment_MembersInjector's setter. It then sets viewModelFactory
 * itself through injectViewModelFactory. The providers are stored at construction and only read
 * during injectMembers, so each injection gets whatever each provider returns at that moment.
 */
package com.belvelix.realtor.mylistings.recentsearches;

import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.realtor.menu.fragment.ListMenuFragment_MembersInjector;
import com.belvelix.realtor.mylistings.BaseMySearchesFragment_MembersInjector;
import com.belvelix.realtor.mylistings.vm.MySearchesViewModelFactory;
import com.belvelix.realtor.search.results.intents.SearchIntents;
import com.belvelix.realtor_core.experimentation.IExperimentationRemoteConfig;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentSearchesFragment_MembersInjector implements MembersInjector<RecentSearchesFragment> {
  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<SearchIntents> mSearchIntentsProvider;

  private final Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  private final Provider<IEventRepository> eventRepositoryProvider;

  private final Provider<MySearchesViewModelFactory> viewModelFactoryProvider;

  /**
   * Only stores the providers; no get() runs here, so building the injector does not create any
   * dependency.
   */
  public RecentSearchesFragment_MembersInjector(
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<SearchIntents> mSearchIntentsProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<MySearchesViewModelFactory> viewModelFactoryProvider) {
    this.savedListingsManagerProvider = savedListingsManagerProvider;
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.mSearchIntentsProvider = mSearchIntentsProvider;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<RecentSearchesFragment> create(
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<SearchIntents> mSearchIntentsProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<MySearchesViewModelFactory> viewModelFactoryProvider) {
    return new RecentSearchesFragment_MembersInjector(savedListingsManagerProvider, userStoreProvider, settingsProvider, mSearchIntentsProvider, experimentationRemoteConfigProvider, eventRepositoryProvider, viewModelFactoryProvider);
  }

  /**
   * Assigns the field directly, so viewModelFactory must be visible from this package; it can also
   * be called alone to set just this one field without touching the others.
   */
  public static void injectViewModelFactory(RecentSearchesFragment instance,
      MySearchesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(RecentSearchesFragment instance) {
    // Inherited fields are set before this class's own field, working from the ListMenuFragment
    // level down; each provider's get() runs once per call, and an exception from one leaves every
    // later field unset.
    ListMenuFragment_MembersInjector.injectSavedListingsManager(instance, savedListingsManagerProvider.get());
    ListMenuFragment_MembersInjector.injectUserStore(instance, userStoreProvider.get());
    ListMenuFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    ListMenuFragment_MembersInjector.injectMSearchIntents(instance, mSearchIntentsProvider.get());
    ListMenuFragment_MembersInjector.injectExperimentationRemoteConfig(instance, experimentationRemoteConfigProvider.get());
    BaseMySearchesFragment_MembersInjector.injectEventRepository(instance, eventRepositoryProvider.get());
    // Set last, after all inherited fields; the provider is asked again on every injectMembers
    // call rather than reused from a previous one.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
