/*
 * Dagger factory that builds a SavedSearchManager from providers of IUserStore, ISettings and
 * Context. get() delegates to provideInstance, which resolves all three providers on every call
 * and constructs a new manager each time. create wraps the providers in a factory, and
 * newSavedSearchManager takes dependencies the caller has already resolved.
 */
package com.belvelix.realtor.search.manager;

import android.content.Context;

import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedSearchManager_Factory implements Factory<SavedSearchManager> {
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<Context> contextProvider;

  public SavedSearchManager_Factory(Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider, Provider<Context> contextProvider) {
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SavedSearchManager get() {
    return provideInstance(userStoreProvider, settingsProvider, contextProvider);
  }

  public static SavedSearchManager_Factory create(Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider, Provider<Context> contextProvider) {
    return new SavedSearchManager_Factory(userStoreProvider, settingsProvider, contextProvider);
  }

  public static SavedSearchManager newSavedSearchManager(IUserStore userStore, ISettings settings,
      Context context) {
    return new SavedSearchManager(userStore, settings, context);
  }

  public static SavedSearchManager provideInstance(Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider, Provider<Context> contextProvider) {
    // Providers are resolved in constructor-argument order: user store, settings, then context.
    return new SavedSearchManager(userStoreProvider.get(), settingsProvider.get(), contextProvider.get());
  }
}
