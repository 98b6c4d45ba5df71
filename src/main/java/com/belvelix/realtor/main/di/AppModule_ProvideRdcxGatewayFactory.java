/*
 * Dagger factory for the IRdcxGateway binding. It holds one provider for each of Context,
 * OkHttpClient.Builder, AppConfig and ITokenManager. On each get() it reads all four and hands
 * them with the AppModule to AppModule.provideRdcxGateway. The factory itself caches nothing, so a
 * single shared instance depends on the component wrapping it as the Singleton scope metadata
 * indicates.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;

import com.belvelix.realtor.tokenmanagement.domain.tokenManager.ITokenManager;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.network.gateways.IRdcxGateway;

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
public final class AppModule_ProvideRdcxGatewayFactory implements Factory<IRdcxGateway> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ITokenManager> tokenManagerProvider;

  public AppModule_ProvideRdcxGatewayFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<AppConfig> appConfigProvider, Provider<ITokenManager> tokenManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.appConfigProvider = appConfigProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public IRdcxGateway get() {
    // Java evaluates arguments left to right, so the providers are read in this order: context,
    // builder, config, then token manager.
    return provideRdcxGateway(module, contextProvider.get(), httpClientBuilderProvider.get(), appConfigProvider.get(), tokenManagerProvider.get());
  }

  public static AppModule_ProvideRdcxGatewayFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<AppConfig> appConfigProvider, Provider<ITokenManager> tokenManagerProvider) {
    // The static create method only wraps the constructor, so the component can build the factory
    // without naming the class's constructor.
    return new AppModule_ProvideRdcxGatewayFactory(module, contextProvider, httpClientBuilderProvider, appConfigProvider, tokenManagerProvider);
  }

  public static IRdcxGateway provideRdcxGateway(AppModule instance, Context context,
      OkHttpClient.Builder httpClientBuilder, AppConfig appConfig,
      ITokenManager tokenManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null gateway fails here rather than later at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideRdcxGateway(context, httpClientBuilder, appConfig, tokenManager));
  }
}
