/*
 * Supplies the IAuthApi by passing the application Context, AppConfig, ISettings and an
 * OkHttpClient.Builder to TokenGatewayModule.providesApiGateway. The dependencies are resolved
 * lazily inside get(). They then go through a static helper that turns a null result into an
 * exception. The class keeps no built instance, so each get() returns whatever the module produces
 * on that call.
 */
package com.belvelix.realtor.tokenmanagement.di;

import android.content.Context;

import com.belvelix.realtor.tokenmanagement.data.legacyAuth.IAuthApi;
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
public final class TokenGatewayModule_ProvidesApiGatewayFactory implements Factory<IAuthApi> {
  private final TokenGatewayModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ISettings> settingsProvider;

  /**
   * The requested type is a Builder, not a finished OkHttpClient, so whatever this provider
   * returns reaches the module still open to configuration.
   */
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  public TokenGatewayModule_ProvidesApiGatewayFactory(TokenGatewayModule module,
      Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider,
      Provider<ISettings> settingsProvider, Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.settingsProvider = settingsProvider;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
  }

  @Override
  public IAuthApi get() {
    // Resolution follows argument order, so the Context is fetched first and the builder last. A
    // failure in an earlier provider means later providers and the module are never called.
    return providesApiGateway(module, contextProvider.get(), appConfigProvider.get(), settingsProvider.get(), httpClientBuilderProvider.get());
  }

  public static TokenGatewayModule_ProvidesApiGatewayFactory create(TokenGatewayModule module,
      Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider,
      Provider<ISettings> settingsProvider, Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    return new TokenGatewayModule_ProvidesApiGatewayFactory(module, contextProvider, appConfigProvider, settingsProvider, httpClientBuilderProvider);
  }

  public static IAuthApi providesApiGateway(TokenGatewayModule instance, Context context,
      AppConfig appConfig, ISettings settings, OkHttpClient.Builder httpClientBuilder) {
    // A null from the module method raises a NullPointerException here, so injection sites never
    // receive a null IAuthApi.
    return Preconditions.checkNotNullFromProvides(instance.providesApiGateway(context, appConfig, settings, httpClientBuilder));
  }
}
