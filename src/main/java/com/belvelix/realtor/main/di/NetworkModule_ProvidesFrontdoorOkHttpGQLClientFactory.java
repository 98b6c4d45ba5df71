/*
 * Supplies an OkHttpClient by passing ISettings, an AppConfig, an ITokenAuthenticator and an
 * OkHttpClient.Builder to NetworkModule.providesFrontdoorOkHttpGQLClient. get() forwards the
 * stored module and providers to provideInstance, which resolves each provider once and calls the
 * proxy method. That method runs the module and turns a null client into a NullPointerException.
 * The authenticator's type matches what AppModule_ProvidesTokenAuthenticatorFactory produces, and
 * no client is cached here.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.network.ITokenAuthenticator;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesFrontdoorOkHttpGQLClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<ISettings> settingsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ITokenAuthenticator> tokenAuthenticatorProvider;

  /**
   * Supplies the OkHttpClient.Builder that the module receives; it is resolved last, after the
   * settings, config and authenticator.
   */
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  public NetworkModule_ProvidesFrontdoorOkHttpGQLClientFactory(NetworkModule module,
      Provider<ISettings> settingsProvider, Provider<AppConfig> appConfigProvider,
      Provider<ITokenAuthenticator> tokenAuthenticatorProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.appConfigProvider = appConfigProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, settingsProvider, appConfigProvider, tokenAuthenticatorProvider, httpClientBuilderProvider);
  }

  public static OkHttpClient provideInstance(NetworkModule module,
      Provider<ISettings> settingsProvider, Provider<AppConfig> appConfigProvider,
      Provider<ITokenAuthenticator> tokenAuthenticatorProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    // All four dependencies are resolved before the module method runs, so a failure in any
    // provider leaves the module uncalled.
    return proxyProvidesFrontdoorOkHttpGQLClient(module, settingsProvider.get(), appConfigProvider.get(), tokenAuthenticatorProvider.get(), httpClientBuilderProvider.get());
  }

  public static NetworkModule_ProvidesFrontdoorOkHttpGQLClientFactory create(NetworkModule module,
      Provider<ISettings> settingsProvider, Provider<AppConfig> appConfigProvider,
      Provider<ITokenAuthenticator> tokenAuthenticatorProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    return new NetworkModule_ProvidesFrontdoorOkHttpGQLClientFactory(module, settingsProvider, appConfigProvider, tokenAuthenticatorProvider, httpClientBuilderProvider);
  }

  public static OkHttpClient proxyProvidesFrontdoorOkHttpGQLClient(NetworkModule instance,
      ISettings settings, AppConfig appConfig, ITokenAuthenticator tokenAuthenticator,
      OkHttpClient.Builder httpClientBuilder) {
    // A null client from the module throws here with this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.providesFrontdoorOkHttpGQLClient(settings, appConfig, tokenAuthenticator, httpClientBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
