/*
 * Fills a BaseMySearchesFragment's dependencies from eight providers. Seven values go into fields
 * written through ListMenuFragment_MembersInjector's public static setters. The eighth, the event
 * repository, goes into a field of this fragment through this class's own setter. A caller builds
 * the injector with create and then calls injectMembers on each instance, and every provider is
 * asked again on each call.
 */
package com.belvelix.realtor.mylistings;

import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.realtor.main.menu.auth.MenuAuthListener;
import com.belvelix.realtor.menu.ui.fragment.ListMenuFragment_MembersInjector;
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
 * The empty qualifier list means none of the eight dependencies is selected by a qualifier.
 */
@DaggerGenerated
@QualifierMetadata
public final class BaseMySearchesFragment_MembersInjector implements MembersInjector<BaseMySearchesFragment> {
  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<SearchIntents> mSearchIntentsProvider;

  private final Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider;

  private final Provider<MenuAuthListener> menuAuthListenerProvider;

  private final Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledProvider;

  private final Provider<IEventRepository> eventRepositoryProvider;

  /**
   * Private; create passes the providers through unchanged, and no provider is asked until
   * injectMembers runs.
   */
  private BaseMySearchesFragment_MembersInjector(
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<SearchIntents> mSearchIntentsProvider,
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider,
      Provider<MenuAuthListener> menuAuthListenerProvider,
      Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledProvider,
      Provider<IEventRepository> eventRepositoryProvider) {
    this.savedListingsManagerProvider = savedListingsManagerProvider;
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.mSearchIntentsProvider = mSearchIntentsProvider;
    this.viewedPropertiesManagerProvider = viewedPropertiesManagerProvider;
    this.menuAuthListenerProvider = menuAuthListenerProvider;
    this.getAuthRewriteEnabledProvider = getAuthRewriteEnabledProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  public static MembersInjector<BaseMySearchesFragment> create(
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<SearchIntents> mSearchIntentsProvider,
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider,
      Provider<MenuAuthListener> menuAuthListenerProvider,
      Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledProvider,
      Provider<IEventRepository> eventRepositoryProvider) {
    return new BaseMySearchesFragment_MembersInjector(savedListingsManagerProvider, userStoreProvider, settingsProvider, mSearchIntentsProvider, viewedPropertiesManagerProvider, menuAuthListenerProvider, getAuthRewriteEnabledProvider, eventRepositoryProvider);
  }

  /**
   * The fields handled by the menu fragment's injector are set first and the fragment's own field
   * last; a provider that throws leaves every later field unassigned.
   */
  @Override
  public void injectMembers(BaseMySearchesFragment instance) {
    // The menu fragment's injector writes these fields, so this class never names them. Passing
    // instance compiles only because this fragment is assignable to those setters' parameter type.
    ListMenuFragment_MembersInjector.injectSavedListingsManager(instance, savedListingsManagerProvider.get());
    ListMenuFragment_MembersInjector.injectUserStore(instance, userStoreProvider.get());
    ListMenuFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    ListMenuFragment_MembersInjector.injectMSearchIntents(instance, mSearchIntentsProvider.get());
    ListMenuFragment_MembersInjector.injectViewedPropertiesManager(instance, viewedPropertiesManagerProvider.get());
    ListMenuFragment_MembersInjector.injectMenuAuthListener(instance, menuAuthListenerProvider.get());
    // The provider is named getAuthRewriteEnabledProvider but yields a
    // GetAuthRewriteEnabledUseCase, matching the setter it feeds.
    ListMenuFragment_MembersInjector.injectGetAuthRewriteEnabled(instance, getAuthRewriteEnabledProvider.get());
    injectEventRepository(instance, eventRepositoryProvider.get());
  }

  /**
   * Writes eventRepository directly, so the field must be accessible from this package; no null
   * check is made.
   */
  @InjectedFieldSignature("com.belvelix.realtor.mylistings.BaseMySearchesFragment.eventRepository")
  public static void injectEventRepository(BaseMySearchesFragment instance,
      IEventRepository eventRepository) {
    instance.eventRepository = eventRepository;
  }
}
