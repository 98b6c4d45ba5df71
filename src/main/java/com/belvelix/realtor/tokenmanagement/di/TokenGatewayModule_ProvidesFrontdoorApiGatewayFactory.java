/*
 * Supplies the IAuthApi binding declared by TokenGatewayModule. The factory keeps the module
 * instance plus providers for the application Context, AppConfig, ISettings and an
 * OkHttpClient.Builder. get resolves each provider in that order and passes the values to the
 * module's providesFrontdoorApiGateway method. The static helper rejects a null result from the
 * module, so a module that returns null fails at injection time rather than later. The Singleton
 * scope is only recorded here; this class caches nothing, so each get call runs the module method
 * again.
 */
package com.belvelix.realtor.tokenmanagement.di;

import android.content.Context;

import com.belvelix.realtor.tokenmanagement.data.legacyAuth.IAuthApi;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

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
public final class TokenGatewayModule_ProvidesFrontdoorApiGatewayFactory implements Factory<IAuthApi> {
  // Module instance whose providesFrontdoorApiGateway method builds the API; it is used as given.
  private final TokenGatewayModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  private TokenGatewayModule_ProvidesFrontdoorApiGatewayFactory(TokenGatewayModule module,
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
  public IAuthApi get() {
    return providesFrontdoorApiGateway(module, contextProvider.get(), appConfigProvider.get(), settingsProvider.get(), httpClientBuilderProvider.get());
  }

  public static TokenGatewayModule_ProvidesFrontdoorApiGatewayFactory create(
      TokenGatewayModule module, Provider<Context> contextProvider,
      Provider<AppConfig> appConfigProvider, Provider<ISettings> settingsProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    return new TokenGatewayModule_ProvidesFrontdoorApiGatewayFactory(module, contextProvider, appConfigProvider, settingsProvider, httpClientBuilderProvider);
  }

  public static IAuthApi providesFrontdoorApiGateway(TokenGatewayModule instance, Context context,
      AppConfig appConfig, ISettings settings, OkHttpClient.Builder httpClientBuilder) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null,
    // and otherwise returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesFrontdoorApiGateway(context, appConfig, settings, httpClientBuilder));
  }
}
