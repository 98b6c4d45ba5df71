/*
 * Sets four fields of an OnBoardingActivity, each from its own provider, through four static
 * setters that injectMembers calls in a fixed sequence. The setters assign the activity's fields
 * directly, so those fields must be reachable from this package.
 */
package com.belvelix.realtor.onboarding;

import com.belvelix.androidlib.ZalbetiaManager;
import com.belvelix.realtor.search.results.intents.SearchIntents;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  /**
   * Typed to the concrete UserStore class, unlike the IUserStore interface used by
   * RecentSearchesFragment_MembersInjector, so injectUserStore takes that concrete type.
   */
  private final Provider<UserStore> userStoreProvider;

  private final Provider<SearchIntents> searchIntentsProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched until injectMembers runs.
   */
  public OnBoardingActivity_MembersInjector(Provider<UserStore> userStoreProvider,
      Provider<SearchIntents> searchIntentsProvider, Provider<ISettings> settingsProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    this.userStoreProvider = userStoreProvider;
    this.searchIntentsProvider = searchIntentsProvider;
    this.settingsProvider = settingsProvider;
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
  }

  /**
   * Static equivalent of the constructor, with the providers in the same order.
   */
  public static MembersInjector<OnBoardingActivity> create(
      Provider<UserStore> userStoreProvider, Provider<SearchIntents> searchIntentsProvider,
      Provider<ISettings> settingsProvider, Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    return new OnBoardingActivity_MembersInjector(userStoreProvider, searchIntentsProvider, settingsProvider, zalbetiaManagerProvider);
  }

  /**
   * Each static setter writes one field and nothing else, so any one field can be replaced on its
   * own without calling the providers.
   */
  public static void injectZalbetiaManager(OnBoardingActivity instance,
      ZalbetiaManager zalbetiaManager) {
    instance.zalbetiaManager = zalbetiaManager;
  }

  public static void injectSearchIntents(OnBoardingActivity instance,
      SearchIntents searchIntents) {
    instance.searchIntents = searchIntents;
  }

  public static void injectSettings(OnBoardingActivity instance, ISettings settings) {
    instance.settings = settings;
  }

  /**
   * Overwrites any value already in the field; calling it twice keeps only the last store passed
   * in.
   */
  public static void injectUserStore(OnBoardingActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  /**
   * Order is userStore, searchIntents, settings, then zalbetiaManager. Each provider's get() is
   * called once per injection, and a provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(OnBoardingActivity instance) {
    injectUserStore(instance, userStoreProvider.get());
    injectSearchIntents(instance, searchIntentsProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectZalbetiaManager(instance, zalbetiaManagerProvider.get());
  }
}
