/*
 * Supplies an IClaimedHomesAPI by passing an Android Context, a Gson instance, an AppConfig and
 * the user store to NetworkModule.providesClaimedHomesAPI. get() sends the stored providers
 * through provideInstance, which resolves each one and calls the proxy method. The proxy method
 * returns the module's result without a null check, so a null from the module reaches the caller
 * of get() unchanged. No API object is cached here.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;

import com.google.gson.Gson;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.network.rest.IClaimedHomesAPI;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvidesClaimedHomesAPIFactory implements Factory<IClaimedHomesAPI> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<IUserStore> userStoreProvider;

  public NetworkModule_ProvidesClaimedHomesAPIFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<AppConfig> appConfigProvider, Provider<IUserStore> userStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.appConfigProvider = appConfigProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public IClaimedHomesAPI get() {
    return provideInstance(module, contextProvider, gsonProvider, appConfigProvider, userStoreProvider);
  }

  public static IClaimedHomesAPI provideInstance(NetworkModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<AppConfig> appConfigProvider, Provider<IUserStore> userStoreProvider) {
    // The four providers are resolved in the order context, Gson, AppConfig, user store, once each
    // per call.
    return proxyProvidesClaimedHomesAPI(module, contextProvider.get(), gsonProvider.get(), appConfigProvider.get(), userStoreProvider.get());
  }

  public static NetworkModule_ProvidesClaimedHomesAPIFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<AppConfig> appConfigProvider, Provider<IUserStore> userStoreProvider) {
    return new NetworkModule_ProvidesClaimedHomesAPIFactory(module, contextProvider, gsonProvider, appConfigProvider, userStoreProvider);
  }

  public static IClaimedHomesAPI proxyProvidesClaimedHomesAPI(NetworkModule instance,
      Context context, Gson gson, AppConfig appConfig, IUserStore userStore) {
    // Nothing wraps this call, so any exception from the module method propagates directly to the
    // caller.
    return instance.providesClaimedHomesAPI(context, gson, appConfig, userStore);
  }
}
