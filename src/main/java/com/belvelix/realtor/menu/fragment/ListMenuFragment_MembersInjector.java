/*
 * Dagger members injector that fills five fields of a ListMenuFragment by direct assignment.
 * Providers come in through the constructor or through create. injectMembers asks each provider
 * for a value at injection time and hands it to a static per-field method. Those static methods
 * can also be called on their own to set a single field.
 */
package com.belvelix.realtor.menu.fragment;

import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.realtor.search.results.intents.SearchIntents;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ListMenuFragment_MembersInjector implements MembersInjector<ListMenuFragment> {
  /**
   * Providers are held instead of values, so each injectMembers call asks them again; whether it
   * receives the same instance depends on the provider.
   */
  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<SearchIntents> mSearchIntentsProvider;

  private final Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider;

  /**
   * Stores the providers only; nothing is fetched until injectMembers runs.
   */
  public ListMenuFragment_MembersInjector(
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<SearchIntents> mSearchIntentsProvider,
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider) {
    this.savedListingsManagerProvider = savedListingsManagerProvider;
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.mSearchIntentsProvider = mSearchIntentsProvider;
    this.viewedPropertiesManagerProvider = viewedPropertiesManagerProvider;
  }

  /**
   * Equivalent to the constructor, and its parameter order must match it.
   */
  public static MembersInjector<ListMenuFragment> create(
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<SearchIntents> mSearchIntentsProvider,
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider) {
    return new ListMenuFragment_MembersInjector(savedListingsManagerProvider, userStoreProvider, settingsProvider, mSearchIntentsProvider, viewedPropertiesManagerProvider);
  }

  /**
   * Fields are set in a fixed order, so if a provider throws, the fields after it stay unset for
   * this instance.
   */
  @Override
  public void injectMembers(ListMenuFragment instance) {
    injectSavedListingsManager(instance, savedListingsManagerProvider.get());
    injectUserStore(instance, userStoreProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectMSearchIntents(instance, mSearchIntentsProvider.get());
    injectViewedPropertiesManager(instance, viewedPropertiesManagerProvider.get());
  }

  /**
   * Direct assignment means the target field cannot be private in ListMenuFragment; the annotation
   * names that field by its full name.
   */
  @InjectedFieldSignature("com.belvelix.realtor.menu.fragment.ListMenuFragment.savedListingsManager")
  public static void injectSavedListingsManager(ListMenuFragment instance,
      SavedListingsManager savedListingsManager) {
    instance.savedListingsManager = savedListingsManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.menu.fragment.ListMenuFragment.userStore")
  public static void injectUserStore(ListMenuFragment instance, IUserStore userStore) {
    instance.userStore = userStore;
  }

  @InjectedFieldSignature("com.belvelix.realtor.menu.fragment.ListMenuFragment.settings")
  public static void injectSettings(ListMenuFragment instance, ISettings settings) {
    instance.settings = settings;
  }

  @InjectedFieldSignature("com.belvelix.realtor.menu.fragment.ListMenuFragment.mSearchIntents")
  public static void injectMSearchIntents(ListMenuFragment instance, SearchIntents mSearchIntents) {
    instance.mSearchIntents = mSearchIntents;
  }

  @InjectedFieldSignature("com.belvelix.realtor.menu.fragment.ListMenuFragment.viewedPropertiesManager")
  public static void injectViewedPropertiesManager(ListMenuFragment instance,
      ViewedPropertiesManager viewedPropertiesManager) {
    instance.viewedPropertiesManager = viewedPropertiesManager;
  }
}
