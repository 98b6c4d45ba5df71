/*
 * Dagger factory that produces a SavedSearchManager by resolving a user store, settings and an
 * Android Context and passing them to AppModule.provideSavedSearchManager. get() forwards the
 * stored providers to provideInstance, which reads each one once per call, in constructor order,
 * and hands the values to the proxy; the proxy throws if the module returns null. Since no caching
 * happens here, each get() invokes the module method again.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;

import com.belvelix.realtor.search.manager.SavedSearchManager;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSavedSearchManagerFactory implements Factory<SavedSearchManager> {
  /**
   * Module that owns the provideSavedSearchManager method called by the proxy.
   */
  private final AppModule module;

  private final Provider<IUserStore> iUserStoreProvider;

  private final Provider<ISettings> settingsProvider;

  /**
   * The Context provider comes last, in both the constructor and the module method's parameter
   * list.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSavedSearchManagerFactory(AppModule module,
      Provider<IUserStore> iUserStoreProvider, Provider<ISettings> settingsProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.iUserStoreProvider = iUserStoreProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SavedSearchManager get() {
    // Providers are handed over unresolved; lookups happen inside provideInstance.
    return provideInstance(module, iUserStoreProvider, settingsProvider, contextProvider);
  }

  public static AppModule_ProvideSavedSearchManagerFactory create(AppModule module,
      Provider<IUserStore> iUserStoreProvider, Provider<ISettings> settingsProvider,
      Provider<Context> contextProvider) {
    // Static equivalent of the constructor for generated components.
    return new AppModule_ProvideSavedSearchManagerFactory(module, iUserStoreProvider, settingsProvider, contextProvider);
  }

  public static SavedSearchManager provideInstance(AppModule module,
      Provider<IUserStore> iUserStoreProvider, Provider<ISettings> settingsProvider,
      Provider<Context> contextProvider) {
    // Three provider lookups per call: user store, then settings, then context.
    return proxyProvideSavedSearchManager(module, iUserStoreProvider.get(), settingsProvider.get(), contextProvider.get());
  }

  public static SavedSearchManager proxyProvideSavedSearchManager(AppModule instance,
      IUserStore iUserStore, ISettings iSettings, Context context) {
    // checkNotNull enforces the non-null contract of the provide method and throws a
    // NullPointerException with this message on a null result.
    return Preconditions.checkNotNull(instance.provideSavedSearchManager(iUserStore, iSettings, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
