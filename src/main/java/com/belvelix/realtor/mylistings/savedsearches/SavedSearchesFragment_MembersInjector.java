/*
 * Fills a SavedSearchesFragment's injectable fields from nine providers, routed through three
 * injectors. create stores the providers, and injectMembers reads each one once per call. Seven
 * values go through ListMenuFragment_MembersInjector and the event repository through
 * BaseMySearchesFragment_MembersInjector. The fragment's own viewModelFactory is set last. Every
 * dependency here is resolved eagerly with get(); none is wrapped lazily.
 */
package com.belvelix.realtor.mylistings.savedsearches;

import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.realtor.main.menu.auth.MenuAuthListener;
import com.belvelix.realtor.menu.ui.fragment.ListMenuFragment_MembersInjector;
import com.belvelix.realtor.mylistings.BaseMySearchesFragment_MembersInjector;
import com.belvelix.realtor.mylistings.vm.MySearchesViewModelFactory;
import com.belvelix.realtor.search.results.intents.SearchIntents;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledUseCase;
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * A single injector can fill any number of fragments, and each call asks every provider again.
 * Instance sharing between fragments depends on each binding's scope, not on this class.
 */
@QualifierMetadata
@DaggerGenerated
public final class SavedSearchesFragment_MembersInjector implements MembersInjector<SavedSearchesFragment> {
  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<SearchIntents> mSearchIntentsProvider;

  private final Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider;

  private final Provider<MenuAuthListener> menuAuthListenerProvider;

  private final Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledProvider;

  private final Provider<IEventRepository> eventRepositoryProvider;

  private final Provider<MySearchesViewModelFactory> viewModelFactoryProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  private SavedSearchesFragment_MembersInjector(
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<SearchIntents> mSearchIntentsProvider,
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider,
      Provider<MenuAuthListener> menuAuthListenerProvider,
      Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledProvider,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<MySearchesViewModelFactory> viewModelFactoryProvider) {
    this.savedListingsManagerProvider = savedListingsManagerProvider;
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.mSearchIntentsProvider = mSearchIntentsProvider;
    this.viewedPropertiesManagerProvider = viewedPropertiesManagerProvider;
    this.menuAuthListenerProvider = menuAuthListenerProvider;
    this.getAuthRewriteEnabledProvider = getAuthRewriteEnabledProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * All nine parameter types differ, so a misordered argument fails to compile. Null providers are
   * not rejected here and only fail once injectMembers calls them.
   */
  public static MembersInjector<SavedSearchesFragment> create(
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<SearchIntents> mSearchIntentsProvider,
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider,
      Provider<MenuAuthListener> menuAuthListenerProvider,
      Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledProvider,
      Provider<IEventRepository> eventRepositoryProvider,
      Provider<MySearchesViewModelFactory> viewModelFactoryProvider) {
    return new SavedSearchesFragment_MembersInjector(savedListingsManagerProvider, userStoreProvider, settingsProvider, mSearchIntentsProvider, viewedPropertiesManagerProvider, menuAuthListenerProvider, getAuthRewriteEnabledProvider, eventRepositoryProvider, viewModelFactoryProvider);
  }

  /**
   * Fills the list-menu fields first, then the base searches field, then the subclass field. A
   * provider that throws leaves the earlier fields set and the later ones unset.
   */
  @Override
  public void injectMembers(SavedSearchesFragment instance) {
    ListMenuFragment_MembersInjector.injectSavedListingsManager(instance, savedListingsManagerProvider.get());
    ListMenuFragment_MembersInjector.injectUserStore(instance, userStoreProvider.get());
    ListMenuFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    ListMenuFragment_MembersInjector.injectMSearchIntents(instance, mSearchIntentsProvider.get());
    ListMenuFragment_MembersInjector.injectViewedPropertiesManager(instance, viewedPropertiesManagerProvider.get());
    ListMenuFragment_MembersInjector.injectMenuAuthListener(instance, menuAuthListenerProvider.get());
    ListMenuFragment_MembersInjector.injectGetAuthRewriteEnabled(instance, getAuthRewriteEnabledProvider.get());
    // The only field set through the base searches fragment's injector.
    BaseMySearchesFragment_MembersInjector.injectEventRepository(instance, eventRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static, so the field can be set without an injector instance. The annotation names
   * the exact field it writes.
   */
  @InjectedFieldSignature("com.belvelix.realtor.mylistings.savedsearches.SavedSearchesFragment.viewModelFactory")
  public static void injectViewModelFactory(SavedSearchesFragment instance,
      MySearchesViewModelFactory viewModelFactory) {
    // Overwrites any earlier factory with no null check.
    instance.viewModelFactory = viewModelFactory;
  }
}
