/*
 * Supplies the ITokenRefreshApi binding from TokenGatewayModule, taking the same inputs as the
 * IAuthApi factory in this package: an application Context, AppConfig, ISettings and an
 * OkHttpClient.Builder. get resolves those four providers left to right on each call. It passes
 * them, with the stored module, to the module's providesFrontdoorTokenApiGateway method through
 * the static helper. The Singleton scope in the metadata is not enforced here; this class keeps no
 * instance, so each get call runs the module method again.
 */
package com.belvelix.realtor.tokenmanagement.di;

import android.content.Context;

import com.belvelix.realtor.tokenmanagement.data.legacyAuth.ITokenRefreshApi;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * The qualifier list names ApplicationContext for the Context input and the FrontdoorProvider
 * qualifier that also appears on the IAuthApi factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.belvelix.realtor_core.di.annotation.FrontdoorProvider",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TokenGatewayModule_ProvidesFrontdoorTokenApiGatewayFactory implements Factory<ITokenRefreshApi> {
  private final TokenGatewayModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  private TokenGatewayModule_ProvidesFrontdoorTokenApiGatewayFactory(TokenGatewayModule module,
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
    return providesFrontdoorTokenApiGateway(module, contextProvider.get(), appConfigProvider.get(), settingsProvider.get(), httpClientBuilderProvider.get());
  }

  public static TokenGatewayModule_ProvidesFrontdoorTokenApiGatewayFactory create(
      TokenGatewayModule module, Provider<Context> contextProvider,
      Provider<AppConfig> appConfigProvider, Provider<ISettings> settingsProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    return new TokenGatewayModule_ProvidesFrontdoorTokenApiGatewayFactory(module, contextProvider, appConfigProvider, settingsProvider, httpClientBuilderProvider);
  }

  public static ITokenRefreshApi providesFrontdoorTokenApiGateway(TokenGatewayModule instance,
      Context context, AppConfig appConfig, ISettings settings,
      OkHttpClient.Builder httpClientBuilder) {
    // A null from the module method triggers NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesFrontdoorTokenApiGateway(context, appConfig, settings, httpClientBuilder));
  }
}
