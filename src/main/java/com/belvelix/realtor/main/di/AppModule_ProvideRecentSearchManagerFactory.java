/*
 * Dagger factory that builds a RecentSearchManager through AppModule.provideRecentSearchManager
 * from a user store and a marketing client resolved from providers. get() passes the providers to
 * provideInstance, which resolves both once per call and forwards them to the proxy; the proxy
 * throws if the module returns null. Every get() calls the module method again, since nothing here
 * caches the result.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze;
import com.belvelix.realtor.search.manager.RecentSearchManager;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRecentSearchManagerFactory implements Factory<RecentSearchManager> {
  private final AppModule module;

  /**
   * Both providers stay unresolved until get() is called.
   */
  private final Provider<IUserStore> iUserStoreProvider;

  private final Provider<IRealtorBraze> realtorBrazeProvider;

  public AppModule_ProvideRecentSearchManagerFactory(AppModule module,
      Provider<IUserStore> iUserStoreProvider, Provider<IRealtorBraze> realtorBrazeProvider) {
    this.module = module;
    this.iUserStoreProvider = iUserStoreProvider;
    this.realtorBrazeProvider = realtorBrazeProvider;
  }

  @Override
  public RecentSearchManager get() {
    return provideInstance(module, iUserStoreProvider, realtorBrazeProvider);
  }

  public static AppModule_ProvideRecentSearchManagerFactory create(AppModule module,
      Provider<IUserStore> iUserStoreProvider, Provider<IRealtorBraze> realtorBrazeProvider) {
    // Same as calling the constructor; generated components use this static form.
    return new AppModule_ProvideRecentSearchManagerFactory(module, iUserStoreProvider, realtorBrazeProvider);
  }

  public static RecentSearchManager provideInstance(AppModule module,
      Provider<IUserStore> iUserStoreProvider, Provider<IRealtorBraze> realtorBrazeProvider) {
    // The user store is resolved before the marketing client, matching the module method's
    // parameter order.
    return proxyProvideRecentSearchManager(module, iUserStoreProvider.get(), realtorBrazeProvider.get());
  }

  public static RecentSearchManager proxyProvideRecentSearchManager(AppModule instance,
      IUserStore iUserStore, IRealtorBraze iRealtorBraze) {
    // A null from the non-@Nullable module method is turned into a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideRecentSearchManager(iUserStore, iRealtorBraze), "Cannot return null from a non-@Nullable @Provides method");
  }
}
