/*
 * Fills ListMenuFragment's seven injected fields from providers. create stores one provider per
 * dependency. injectMembers then asks each provider for a value and passes it to a matching static
 * setter, in a fixed order from saved listings to the auth-rewrite use case. Each setter writes
 * the field directly, so those fields must be visible within this package. A single setter can
 * also be called on its own to set one field.
 */
package com.belvelix.realtor.menu.ui.fragment;

import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.realtor.main.menu.auth.MenuAuthListener;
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

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListMenuFragment_MembersInjector implements MembersInjector<ListMenuFragment> {
  // Holds providers rather than values, so each injectMembers call fetches from get() again.
  // Whether that gives a new or a shared object depends on how the binding is scoped.
  private final Provider<SavedListingsManager> savedListingsManagerProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<SearchIntents> mSearchIntentsProvider;

  private final Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider;

  private final Provider<MenuAuthListener> menuAuthListenerProvider;

  private final Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledProvider;

  // Private, so instances come only from create.
  private ListMenuFragment_MembersInjector(Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<SearchIntents> mSearchIntentsProvider,
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider,
      Provider<MenuAuthListener> menuAuthListenerProvider,
      Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledProvider) {
    this.savedListingsManagerProvider = savedListingsManagerProvider;
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.mSearchIntentsProvider = mSearchIntentsProvider;
    this.viewedPropertiesManagerProvider = viewedPropertiesManagerProvider;
    this.menuAuthListenerProvider = menuAuthListenerProvider;
    this.getAuthRewriteEnabledProvider = getAuthRewriteEnabledProvider;
  }

  // The factory the component calls. Its argument order mirrors the constructor's.
  public static MembersInjector<ListMenuFragment> create(
      Provider<SavedListingsManager> savedListingsManagerProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<SearchIntents> mSearchIntentsProvider,
      Provider<ViewedPropertiesManager> viewedPropertiesManagerProvider,
      Provider<MenuAuthListener> menuAuthListenerProvider,
      Provider<GetAuthRewriteEnabledUseCase> getAuthRewriteEnabledProvider) {
    return new ListMenuFragment_MembersInjector(savedListingsManagerProvider, userStoreProvider, settingsProvider, mSearchIntentsProvider, viewedPropertiesManagerProvider, menuAuthListenerProvider, getAuthRewriteEnabledProvider);
  }

  // Each get() runs just before its setter. If one provider throws, the fields before it are
  // already set and the later ones keep their defaults.
  @Override
  public void injectMembers(ListMenuFragment instance) {
    injectSavedListingsManager(instance, savedListingsManagerProvider.get());
    injectUserStore(instance, userStoreProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectMSearchIntents(instance, mSearchIntentsProvider.get());
    injectViewedPropertiesManager(instance, viewedPropertiesManagerProvider.get());
    injectMenuAuthListener(instance, menuAuthListenerProvider.get());
    injectGetAuthRewriteEnabled(instance, getAuthRewriteEnabledProvider.get());
  }

  // The annotation names the target field, which lets the injection library tie this setter to
  // ListMenuFragment.savedListingsManager.
  @InjectedFieldSignature("com.belvelix.realtor.menu.ui.fragment.ListMenuFragment.savedListingsManager")
  public static void injectSavedListingsManager(ListMenuFragment instance,
      SavedListingsManager savedListingsManager) {
    // A plain field write with no null check, so whatever the provider returned is stored as is.
    instance.savedListingsManager = savedListingsManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.menu.ui.fragment.ListMenuFragment.userStore")
  public static void injectUserStore(ListMenuFragment instance, IUserStore userStore) {
    instance.userStore = userStore;
  }

  @InjectedFieldSignature("com.belvelix.realtor.menu.ui.fragment.ListMenuFragment.settings")
  public static void injectSettings(ListMenuFragment instance, ISettings settings) {
    instance.settings = settings;
  }

  @InjectedFieldSignature("com.belvelix.realtor.menu.ui.fragment.ListMenuFragment.mSearchIntents")
  public static void injectMSearchIntents(ListMenuFragment instance, SearchIntents mSearchIntents) {
    instance.mSearchIntents = mSearchIntents;
  }

  @InjectedFieldSignature("com.belvelix.realtor.menu.ui.fragment.ListMenuFragment.viewedPropertiesManager")
  public static void injectViewedPropertiesManager(ListMenuFragment instance,
      ViewedPropertiesManager viewedPropertiesManager) {
    instance.viewedPropertiesManager = viewedPropertiesManager;
  }

  @InjectedFieldSignature("com.belvelix.realtor.menu.ui.fragment.ListMenuFragment.menuAuthListener")
  public static void injectMenuAuthListener(ListMenuFragment instance,
      MenuAuthListener menuAuthListener) {
    instance.menuAuthListener = menuAuthListener;
  }

  @InjectedFieldSignature("com.belvelix.realtor.menu.ui.fragment.ListMenuFragment.getAuthRewriteEnabled")
  public static void injectGetAuthRewriteEnabled(ListMenuFragment instance,
      GetAuthRewriteEnabledUseCase getAuthRewriteEnabled) {
    // The last write in injectMembers. By the time it runs, the other six fields are already
    // filled.
    instance.getAuthRewriteEnabled = getAuthRewriteEnabled;
  }
}
