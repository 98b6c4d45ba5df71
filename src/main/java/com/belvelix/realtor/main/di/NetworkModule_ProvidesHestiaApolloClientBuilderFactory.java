/*
 * Produces an ApolloClient.Builder from NetworkModule.providesHestiaApolloClientBuilder, given an
 * OkHttpClient and a HestiaGqlLatencyInterceptor. get calls provideInstance, which resolves both
 * providers, and then proxyProvidesHestiaApolloClientBuilder, which calls the module and rejects
 * null. This class keeps no result, so every get makes a fresh module call. An
 * ApolloClient.Builder is also one of the inputs of NetworkModule_ProvidesHestiaNetworkFactory.
 */
package com.belvelix.realtor.main.di;

import com.apollographql.apollo3.ApolloClient;
import com.belvelix.network.hestia.HestiaGqlLatencyInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesHestiaApolloClientBuilderFactory implements Factory<ApolloClient.Builder> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<HestiaGqlLatencyInterceptor> latencyInterceptorProvider;

  /**
   * Holds the arguments without null checks, so a null provider fails only at get.
   */
  public NetworkModule_ProvidesHestiaApolloClientBuilderFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<HestiaGqlLatencyInterceptor> latencyInterceptorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.latencyInterceptorProvider = latencyInterceptorProvider;
  }

  @Override
  public ApolloClient.Builder get() {
    return provideInstance(module, okHttpClientProvider, latencyInterceptorProvider);
  }

  public static NetworkModule_ProvidesHestiaApolloClientBuilderFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<HestiaGqlLatencyInterceptor> latencyInterceptorProvider) {
    return new NetworkModule_ProvidesHestiaApolloClientBuilderFactory(module, okHttpClientProvider, latencyInterceptorProvider);
  }

  public static ApolloClient.Builder provideInstance(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<HestiaGqlLatencyInterceptor> latencyInterceptorProvider) {
    // The OkHttpClient is resolved before the interceptor. If its provider throws, the interceptor
    // provider is not called.
    return proxyProvidesHestiaApolloClientBuilder(module, okHttpClientProvider.get(), latencyInterceptorProvider.get());
  }

  public static ApolloClient.Builder proxyProvidesHestiaApolloClientBuilder(NetworkModule instance,
      OkHttpClient okHttpClient, HestiaGqlLatencyInterceptor latencyInterceptor) {
    // If the module returns a null builder, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providesHestiaApolloClientBuilder(okHttpClient, latencyInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
