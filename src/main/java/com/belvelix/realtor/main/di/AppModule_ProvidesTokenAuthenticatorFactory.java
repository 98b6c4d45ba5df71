/*
 * Supplies an ITokenAuthenticator by passing the user store, a user account repository and a
 * tracker manager to AppModule.providesTokenAuthenticator. get() routes through provideInstance,
 * which resolves the three providers in argument order. It then goes through the proxy method,
 * which calls the module and rejects a null result with a NullPointerException. The factory holds
 * no authenticator itself, so each get() returns whatever the module creates or returns on that
 * call.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor_core.network.ITokenAuthenticator;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.account.IUserAccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesTokenAuthenticatorFactory implements Factory<ITokenAuthenticator> {
  private final AppModule module;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<IUserAccountRepository> userAccountRepositoryProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  public AppModule_ProvidesTokenAuthenticatorFactory(AppModule module,
      Provider<IUserStore> userStoreProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    this.module = module;
    this.userStoreProvider = userStoreProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  @Override
  public ITokenAuthenticator get() {
    return provideInstance(module, userStoreProvider, userAccountRepositoryProvider, trackerManagerProvider);
  }

  public static ITokenAuthenticator provideInstance(AppModule module,
      Provider<IUserStore> userStoreProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    // The user store is resolved first, then the account repository, then the tracker manager. If
    // any provider throws, the module is not called.
    return proxyProvidesTokenAuthenticator(module, userStoreProvider.get(), userAccountRepositoryProvider.get(), trackerManagerProvider.get());
  }

  public static AppModule_ProvidesTokenAuthenticatorFactory create(AppModule module,
      Provider<IUserStore> userStoreProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    return new AppModule_ProvidesTokenAuthenticatorFactory(module, userStoreProvider, userAccountRepositoryProvider, trackerManagerProvider);
  }

  public static ITokenAuthenticator proxyProvidesTokenAuthenticator(AppModule instance,
      IUserStore userStore, IUserAccountRepository userAccountRepository,
      RDCTrackerManager trackerManager) {
    // The null check makes a null from the module fail here, when the authenticator is requested,
    // rather than later where it is used.
    return Preconditions.checkNotNull(instance.providesTokenAuthenticator(userStore, userAccountRepository, trackerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
