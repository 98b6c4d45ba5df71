/*
 * Supplies the ITokenRefreshApi through TokenGatewayModule.providesTokenApiGateway. It uses the
 * same four inputs as the IAuthApi factory in this package: application Context, AppConfig,
 * ISettings and an OkHttpClient.Builder. get() resolves each provider when it is called, and the
 * static helper rejects a null return. Nothing is cached here, so repeated get() calls reach the
 * module method again.
 */
package com.belvelix.realtor.tokenmanagement.di;

import android.content.Context;

import com.belvelix.realtor.tokenmanagement.data.legacyAuth.ITokenRefreshApi;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class TokenGatewayModule_ProvidesTokenApiGatewayFactory implements Factory<ITokenRefreshApi> {
  /**
   * One module instance serves all calls; the code that builds the refresh API lives in that
   * module.
   */
  private final TokenGatewayModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ISettings> settingsProvider;

  /**
   * This is resolved once per get() call, so each ITokenRefreshApi request gets its builder
   * reference fresh from this provider.
   */
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  public TokenGatewayModule_ProvidesTokenApiGatewayFactory(TokenGatewayModule module,
      Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider,
      Provider<ISettings> settingsProvider, Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.settingsProvider = settingsProvider;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
  }

  @Override
  public ITokenRefreshApi get() {
    // Providers run in argument order: if appConfigProvider throws, the settings and builder
    // providers are never called.
    return providesTokenApiGateway(module, contextProvider.get(), appConfigProvider.get(), settingsProvider.get(), httpClientBuilderProvider.get());
  }

  public static TokenGatewayModule_ProvidesTokenApiGatewayFactory create(TokenGatewayModule module,
      Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider,
      Provider<ISettings> settingsProvider, Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    return new TokenGatewayModule_ProvidesTokenApiGatewayFactory(module, contextProvider, appConfigProvider, settingsProvider, httpClientBuilderProvider);
  }

  public static ITokenRefreshApi providesTokenApiGateway(TokenGatewayModule instance,
      Context context, AppConfig appConfig, ISettings settings, OkHttpClient.Builder httpClientBuilder) {
    // A null ITokenRefreshApi from the module becomes a NullPointerException at this point, before
    // it can reach the code that injects it.
    return Preconditions.checkNotNullFromProvides(instance.providesTokenApiGateway(context, appConfig, settings, httpClientBuilder));
  }
}
