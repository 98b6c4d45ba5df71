/*
 * Dagger factory that yields IRealtorAppboy from AppModule.providesRealtorAppboy, taking an
 * IUserStore and an IBrazeRepository. get() runs provideInstance, which resolves both providers
 * and passes the values to proxyProvidesRealtorAppboy; that method calls the module and rejects
 * null. No instance is kept, so each get() calls the module method afresh.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.androidlib.delegation.IRealtorAppboy;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.braze.IBrazeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesRealtorAppboyFactory implements Factory<IRealtorAppboy> {
  private final AppModule module;

  private final Provider<IUserStore> iUserStoreProvider;

  private final Provider<IBrazeRepository> brazeRepositoryProvider;

  /**
   * Stores the providers unresolved; the user store and repository are fetched only when get()
   * runs.
   */
  public AppModule_ProvidesRealtorAppboyFactory(AppModule module,
      Provider<IUserStore> iUserStoreProvider,
      Provider<IBrazeRepository> brazeRepositoryProvider) {
    this.module = module;
    this.iUserStoreProvider = iUserStoreProvider;
    this.brazeRepositoryProvider = brazeRepositoryProvider;
  }

  @Override
  public IRealtorAppboy get() {
    return provideInstance(module, iUserStoreProvider, brazeRepositoryProvider);
  }

  public static IRealtorAppboy provideInstance(AppModule module,
      Provider<IUserStore> iUserStoreProvider,
      Provider<IBrazeRepository> brazeRepositoryProvider) {
    return proxyProvidesRealtorAppboy(module, iUserStoreProvider.get(), brazeRepositoryProvider.get());
  }

  public static AppModule_ProvidesRealtorAppboyFactory create(AppModule module,
      Provider<IUserStore> iUserStoreProvider,
      Provider<IBrazeRepository> brazeRepositoryProvider) {
    return new AppModule_ProvidesRealtorAppboyFactory(module, iUserStoreProvider, brazeRepositoryProvider);
  }

  public static IRealtorAppboy proxyProvidesRealtorAppboy(AppModule instance, IUserStore iUserStore,
      IBrazeRepository brazeRepository) {
    // A null result from the module throws NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.providesRealtorAppboy(iUserStore, brazeRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
