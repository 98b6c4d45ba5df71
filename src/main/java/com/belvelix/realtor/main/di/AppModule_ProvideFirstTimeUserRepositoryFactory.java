/*
 * A Dagger factory that builds IFirstTimeUserRepository by giving the IUserStore from its provider
 * to AppModule.provideFirstTimeUserRepository. get() goes through provideInstance, which resolves
 * the store, and then through the proxy, which calls the module and rejects a null result.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.realtor.firsttimeuser.data.repository.IFirstTimeUserRepository;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFirstTimeUserRepositoryFactory implements Factory<IFirstTimeUserRepository> {
  private final AppModule module;

  private final Provider<IUserStore> userStoreProvider;

  public AppModule_ProvideFirstTimeUserRepositoryFactory(AppModule module,
      Provider<IUserStore> userStoreProvider) {
    this.module = module;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public IFirstTimeUserRepository get() {
    return provideInstance(module, userStoreProvider);
  }

  public static IFirstTimeUserRepository provideInstance(AppModule module,
      Provider<IUserStore> userStoreProvider) {
    // The user store is fetched here on each call, not when the factory is constructed.
    return proxyProvideFirstTimeUserRepository(module, userStoreProvider.get());
  }

  public static AppModule_ProvideFirstTimeUserRepositoryFactory create(AppModule module,
      Provider<IUserStore> userStoreProvider) {
    return new AppModule_ProvideFirstTimeUserRepositoryFactory(module, userStoreProvider);
  }

  public static IFirstTimeUserRepository proxyProvideFirstTimeUserRepository(AppModule instance,
      IUserStore IUserStore) {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // returning null.
    return Preconditions.checkNotNull(instance.provideFirstTimeUserRepository(IUserStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
