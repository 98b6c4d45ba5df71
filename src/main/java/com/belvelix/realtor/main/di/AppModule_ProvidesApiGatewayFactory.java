/*
 * Produces the IApiGateway that AppModule.providesApiGateway builds from a context, app config,
 * settings and an OkHttpClient.Builder. The module and four providers are stored at construction.
 * get() resolves them in order through provideInstance, and the proxy calls the module and checks
 * that the result is not null. There is no caching here, so each get() reaches the module again.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;

import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.network.gateways.IApiGateway;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvidesApiGatewayFactory implements Factory<IApiGateway> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ISettings> settingsProvider;

  /**
   * Supplies an OkHttpClient.Builder rather than a finished client, so the module receives a
   * builder it can configure before building.
   */
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  /**
   * Only stores references. The order context, config, settings, builder must match create() and
   * provideInstance().
   */
  public AppModule_ProvidesApiGatewayFactory(AppModule module, Provider<Context> contextProvider,
      Provider<AppConfig> appConfigProvider, Provider<ISettings> settingsProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.settingsProvider = settingsProvider;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
  }

  @Override
  public IApiGateway get() {
    // Delegates to provideInstance with unresolved providers, so dependencies are fetched on each
    // call.
    return provideInstance(module, contextProvider, appConfigProvider, settingsProvider, httpClientBuilderProvider);
  }

  public static AppModule_ProvidesApiGatewayFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider,
      Provider<ISettings> settingsProvider, Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    return new AppModule_ProvidesApiGatewayFactory(module, contextProvider, appConfigProvider, settingsProvider, httpClientBuilderProvider);
  }

  public static IApiGateway provideInstance(AppModule module, Provider<Context> contextProvider,
      Provider<AppConfig> appConfigProvider, Provider<ISettings> settingsProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    // Resolves the context first and the HTTP builder last. A throwing provider stops the sequence
    // before the gateway is built.
    return proxyProvidesApiGateway(module, contextProvider.get(), appConfigProvider.get(), settingsProvider.get(), httpClientBuilderProvider.get());
  }

  /**
   * Accepts ready-made values so a caller can build the gateway without going through providers.
   */
  public static IApiGateway proxyProvidesApiGateway(AppModule instance, Context context,
      AppConfig appConfig, ISettings settings, OkHttpClient.Builder httpClientBuilder) {
    // checkNotNull makes a null gateway from the module fail immediately with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesApiGateway(context, appConfig, settings, httpClientBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
