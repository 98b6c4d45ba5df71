/*
 * Dagger factory for the ITokenRefreshApi binding, declared singleton-scoped and tagged with the
 * HestiaProvider and ApplicationContext qualifiers. get resolves the context, app config, settings
 * and OkHttpClient.Builder providers and passes them, with the stored module, to the static
 * providesHestiaTokenApiGateway. That method calls the module's providesHestiaTokenApiGateway and
 * rejects a null result.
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
@QualifierMetadata({
    "com.belvelix.realtor_core.di.annotation.HestiaProvider",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TokenGatewayModule_ProvidesHestiaTokenApiGatewayFactory implements Factory<ITokenRefreshApi> {
  // Module whose providesHestiaTokenApiGateway method builds the token refresh gateway; held
  // directly rather than behind a provider.
  private final TokenGatewayModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  public TokenGatewayModule_ProvidesHestiaTokenApiGatewayFactory(TokenGatewayModule module,
      Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider,
      Provider<ISettings> settingsProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.settingsProvider = settingsProvider;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
  }

  @Override
  public ITokenRefreshApi get() {
    // Nothing is cached here: every call resolves the four providers in parameter order and asks
    // the module for a new gateway.
    return providesHestiaTokenApiGateway(module, contextProvider.get(), appConfigProvider.get(), settingsProvider.get(), httpClientBuilderProvider.get());
  }

  // Only stores its arguments; no provider is resolved until get runs.
  public static TokenGatewayModule_ProvidesHestiaTokenApiGatewayFactory create(
      TokenGatewayModule module, Provider<Context> contextProvider,
      Provider<AppConfig> appConfigProvider, Provider<ISettings> settingsProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    return new TokenGatewayModule_ProvidesHestiaTokenApiGatewayFactory(module, contextProvider, appConfigProvider, settingsProvider, httpClientBuilderProvider);
  }

  public static ITokenRefreshApi providesHestiaTokenApiGateway(TokenGatewayModule instance,
      Context context, AppConfig appConfig, ISettings settings,
      OkHttpClient.Builder httpClientBuilder) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null token refresh gateway.
    return Preconditions.checkNotNullFromProvides(instance.providesHestiaTokenApiGateway(context, appConfig, settings, httpClientBuilder));
  }
}
