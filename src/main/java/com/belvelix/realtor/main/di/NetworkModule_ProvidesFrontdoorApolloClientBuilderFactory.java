/*
 * Builds an Apollo GraphQL ApolloClient.Builder by passing an OkHttpClient, an AppConfig, a
 * FrontdoorTokenInterceptor and a FrontdoorGqlLatencyInterceptor to
 * NetworkModule.providesFrontdoorApolloClientBuilder. The constructor and create() store the
 * module and the four providers. get() hands them to provideInstance, which resolves each provider
 * and calls the proxy method, where the module runs and a null result raises a
 * NullPointerException. The factory returns a builder rather than a finished client, and each
 * get() asks the module again.
 */
package com.belvelix.realtor.main.di;

import com.apollographql.apollo3.ApolloClient;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.network.frontdoor.interceptor.FrontdoorGqlLatencyInterceptor;
import com.belvelix.network.frontdoor.interceptor.FrontdoorTokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesFrontdoorApolloClientBuilderFactory implements Factory<ApolloClient.Builder> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<FrontdoorTokenInterceptor> tokenInterceptorProvider;

  private final Provider<FrontdoorGqlLatencyInterceptor> latencyInterceptorProvider;

  public NetworkModule_ProvidesFrontdoorApolloClientBuilderFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AppConfig> appConfigProvider,
      Provider<FrontdoorTokenInterceptor> tokenInterceptorProvider,
      Provider<FrontdoorGqlLatencyInterceptor> latencyInterceptorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appConfigProvider = appConfigProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.latencyInterceptorProvider = latencyInterceptorProvider;
  }

  @Override
  public ApolloClient.Builder get() {
    // Each call resolves all four providers again; this class shares no builder between calls.
    return provideInstance(module, okHttpClientProvider, appConfigProvider, tokenInterceptorProvider, latencyInterceptorProvider);
  }

  public static ApolloClient.Builder provideInstance(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AppConfig> appConfigProvider,
      Provider<FrontdoorTokenInterceptor> tokenInterceptorProvider,
      Provider<FrontdoorGqlLatencyInterceptor> latencyInterceptorProvider) {
    // Providers are resolved in argument order: the HTTP client first, then the config, the token
    // interceptor and the latency interceptor. A throw from any of them skips the module call.
    return proxyProvidesFrontdoorApolloClientBuilder(module, okHttpClientProvider.get(), appConfigProvider.get(), tokenInterceptorProvider.get(), latencyInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesFrontdoorApolloClientBuilderFactory create(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<FrontdoorTokenInterceptor> tokenInterceptorProvider,
      Provider<FrontdoorGqlLatencyInterceptor> latencyInterceptorProvider) {
    return new NetworkModule_ProvidesFrontdoorApolloClientBuilderFactory(module, okHttpClientProvider, appConfigProvider, tokenInterceptorProvider, latencyInterceptorProvider);
  }

  public static ApolloClient.Builder proxyProvidesFrontdoorApolloClientBuilder(NetworkModule instance,
      OkHttpClient okHttpClient, AppConfig appConfig,
      FrontdoorTokenInterceptor frontdoorTokenInterceptor,
      FrontdoorGqlLatencyInterceptor frontdoorGqlLatencyInterceptor) {
    // The check covers only the returned builder; the four arguments are passed on without a null
    // check here.
    return Preconditions.checkNotNull(instance.providesFrontdoorApolloClientBuilder(okHttpClient, appConfig, frontdoorTokenInterceptor, frontdoorGqlLatencyInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
