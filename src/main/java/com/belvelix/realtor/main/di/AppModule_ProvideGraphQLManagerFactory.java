/*
 * Supplies an IGraphQLManager to the Dagger graph by calling AppModule.provideGraphQLManager. Each
 * get() goes through provideInstance, which resolves all seven Providers. It then passes the
 * values to proxyProvideGraphQLManager, which calls the module method and rejects a null result.
 * Nothing is cached here, so every get() resolves the Providers and calls the module method again.
 * Whether callers share one manager depends on what the module and the Providers return.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;

import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.graphql.IGraphQLManager;
import com.belvelix.graphql.interceptor.DevAnalyticInterceptor;
import com.belvelix.realtor_core.network.RealtorNetworkFactory;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideGraphQLManagerFactory implements Factory<IGraphQLManager> {
  private final AppModule module;

  private final Provider<RealtorNetworkFactory> networkFactoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IUserStore> iUserStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  private final Provider<DevAnalyticInterceptor> analyticInterceptorProvider;

  /**
   * The module is held directly rather than through a Provider because its method is invoked on
   * this single instance for every get().
   */
  public AppModule_ProvideGraphQLManagerFactory(AppModule module,
      Provider<RealtorNetworkFactory> networkFactoryProvider,
      Provider<Context> contextProvider, Provider<IUserStore> iUserStoreProvider,
      Provider<ISettings> settingsProvider, Provider<AppConfig> appConfigProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<DevAnalyticInterceptor> analyticInterceptorProvider) {
    this.module = module;
    this.networkFactoryProvider = networkFactoryProvider;
    this.contextProvider = contextProvider;
    this.iUserStoreProvider = iUserStoreProvider;
    this.settingsProvider = settingsProvider;
    this.appConfigProvider = appConfigProvider;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.analyticInterceptorProvider = analyticInterceptorProvider;
  }

  public static AppModule_ProvideGraphQLManagerFactory create(AppModule module,
      Provider<RealtorNetworkFactory> networkFactoryProvider,
      Provider<Context> contextProvider, Provider<IUserStore> iUserStoreProvider,
      Provider<ISettings> settingsProvider, Provider<AppConfig> appConfigProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<DevAnalyticInterceptor> analyticInterceptorProvider) {
    return new AppModule_ProvideGraphQLManagerFactory(module, networkFactoryProvider, contextProvider, iUserStoreProvider, settingsProvider, appConfigProvider, httpClientBuilderProvider, analyticInterceptorProvider);
  }

  /**
   * Static form of get() that takes the Providers, so it needs no instance of this class; each
   * Provider is resolved exactly once per call, left to right, before the module method runs, and
   * an exception in one skips the rest.
   */
  public static IGraphQLManager provideInstance(AppModule module,
      Provider<RealtorNetworkFactory> networkFactoryProvider,
      Provider<Context> contextProvider, Provider<IUserStore> iUserStoreProvider,
      Provider<ISettings> settingsProvider, Provider<AppConfig> appConfigProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<DevAnalyticInterceptor> analyticInterceptorProvider) {
    return proxyProvideGraphQLManager(module, networkFactoryProvider.get(), contextProvider.get(), iUserStoreProvider.get(), settingsProvider.get(), appConfigProvider.get(), httpClientBuilderProvider.get(), analyticInterceptorProvider.get());
  }

  /**
   * Calls the module with values that are already resolved; if the module returns null,
   * Preconditions.checkNotNull throws a NullPointerException carrying the message below, so
   * callers of get() never receive null.
   */
  public static IGraphQLManager proxyProvideGraphQLManager(AppModule instance,
      RealtorNetworkFactory networkFactory, Context context, IUserStore userStore,
      ISettings settings, AppConfig appConfig, OkHttpClient.Builder httpClientBuilder,
      DevAnalyticInterceptor analyticInterceptor) {
    return Preconditions.checkNotNull(instance.provideGraphQLManager(networkFactory, context, userStore, settings, appConfig, httpClientBuilder, analyticInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IGraphQLManager get() {
    // iUserStoreProvider fills the userStore position; every argument in this chain is positional,
    // so reordering fields or parameters must keep create, the constructor, provideInstance and
    // the module call aligned.
    return provideInstance(module, networkFactoryProvider, contextProvider, iUserStoreProvider, settingsProvider, appConfigProvider, httpClientBuilderProvider, analyticInterceptorProvider);
  }
}
