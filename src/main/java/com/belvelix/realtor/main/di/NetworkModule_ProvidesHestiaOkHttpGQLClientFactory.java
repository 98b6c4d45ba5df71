/*
 * Produces an OkHttpClient through NetworkModule.providesHestiaOkHttpGQLClient from settings, an
 * app config, a token authenticator, a user store and an OkHttpClient.Builder. get delegates to
 * provideInstance, which calls the five providers, and then to proxyProvidesHestiaOkHttpGQLClient,
 * which calls the module and rejects null. The class keeps no result, so each get asks the builder
 * provider for a builder and the module for a client again.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.network.ITokenAuthenticator;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesHestiaOkHttpGQLClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<ISettings> settingsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ITokenAuthenticator> tokenAuthenticatorProvider;

  private final Provider<IUserStore> userStoreProvider;

  /**
   * The builder comes through a provider, so the module receives whatever that provider returns at
   * each get. Whether one builder is shared between calls depends on that provider, not on this
   * class.
   */
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  /**
   * Keeps every argument as given with no null checks, so a bad provider only fails once get runs.
   */
  public NetworkModule_ProvidesHestiaOkHttpGQLClientFactory(NetworkModule module,
      Provider<ISettings> settingsProvider, Provider<AppConfig> appConfigProvider,
      Provider<ITokenAuthenticator> tokenAuthenticatorProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.appConfigProvider = appConfigProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.userStoreProvider = userStoreProvider;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, settingsProvider, appConfigProvider, tokenAuthenticatorProvider, userStoreProvider, httpClientBuilderProvider);
  }

  public static NetworkModule_ProvidesHestiaOkHttpGQLClientFactory create(NetworkModule module,
      Provider<ISettings> settingsProvider, Provider<AppConfig> appConfigProvider,
      Provider<ITokenAuthenticator> tokenAuthenticatorProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    return new NetworkModule_ProvidesHestiaOkHttpGQLClientFactory(module, settingsProvider, appConfigProvider, tokenAuthenticatorProvider, userStoreProvider, httpClientBuilderProvider);
  }

  public static OkHttpClient provideInstance(NetworkModule module,
      Provider<ISettings> settingsProvider, Provider<AppConfig> appConfigProvider,
      Provider<ITokenAuthenticator> tokenAuthenticatorProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    // Providers are resolved in this order: settings, app config, authenticator, user store,
    // builder. If one throws, the later ones are not called and no client is built.
    return proxyProvidesHestiaOkHttpGQLClient(module, settingsProvider.get(), appConfigProvider.get(), tokenAuthenticatorProvider.get(), userStoreProvider.get(), httpClientBuilderProvider.get());
  }

  public static OkHttpClient proxyProvidesHestiaOkHttpGQLClient(NetworkModule instance,
      ISettings settings, AppConfig appConfig, ITokenAuthenticator tokenAuthenticator,
      IUserStore userStore, OkHttpClient.Builder httpClientBuilder) {
    // If providesHestiaOkHttpGQLClient returns null, checkNotNull throws a NullPointerException
    // with this message, so the injection site never receives null.
    return Preconditions.checkNotNull(instance.providesHestiaOkHttpGQLClient(settings, appConfig, tokenAuthenticator, userStore, httpClientBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
