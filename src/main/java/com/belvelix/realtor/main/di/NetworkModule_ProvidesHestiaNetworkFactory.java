/*
 * Builds the IGraphQLManager by handing a Context, an IUserStore, an AppConfig, an
 * ApolloClient.Builder and an OkHttpClient to NetworkModule.providesHestiaNetwork. get runs
 * through provideInstance, which resolves the five providers, and then through
 * proxyProvidesHestiaNetwork, which calls the module and rejects null. The builder and client come
 * in as providers, so the module sees whatever those providers return at that moment. No result is
 * kept here, and each get makes the module build again.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;

import com.apollographql.apollo3.ApolloClient;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.network.IGraphQLManager;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesHestiaNetworkFactory implements Factory<IGraphQLManager> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Same type that NetworkModule_ProvidesHestiaApolloClientBuilderFactory produces. Which provider
   * is actually passed here is decided by whoever calls the constructor or create.
   */
  private final Provider<ApolloClient.Builder> apolloClientBuilderProvider;

  /**
   * Any OkHttpClient provider type-checks here, and
   * NetworkModule_ProvidesHestiaOkHttpGQLClientFactory is one source of that type. The caller must
   * pass the intended one.
   */
  private final Provider<OkHttpClient> okHttpGQLClientProvider;

  /**
   * Stores the arguments unchecked, so a null provider surfaces as a NullPointerException only
   * when get runs.
   */
  public NetworkModule_ProvidesHestiaNetworkFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<IUserStore> userStoreProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<ApolloClient.Builder> apolloClientBuilderProvider,
      Provider<OkHttpClient> okHttpGQLClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userStoreProvider = userStoreProvider;
    this.appConfigProvider = appConfigProvider;
    this.apolloClientBuilderProvider = apolloClientBuilderProvider;
    this.okHttpGQLClientProvider = okHttpGQLClientProvider;
  }

  @Override
  public IGraphQLManager get() {
    return provideInstance(module, contextProvider, userStoreProvider, appConfigProvider, apolloClientBuilderProvider, okHttpGQLClientProvider);
  }

  public static NetworkModule_ProvidesHestiaNetworkFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<IUserStore> userStoreProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<ApolloClient.Builder> apolloClientBuilderProvider,
      Provider<OkHttpClient> okHttpGQLClientProvider) {
    return new NetworkModule_ProvidesHestiaNetworkFactory(module, contextProvider, userStoreProvider, appConfigProvider, apolloClientBuilderProvider, okHttpGQLClientProvider);
  }

  public static IGraphQLManager provideInstance(NetworkModule module,
      Provider<Context> contextProvider, Provider<IUserStore> userStoreProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<ApolloClient.Builder> apolloClientBuilderProvider,
      Provider<OkHttpClient> okHttpGQLClientProvider) {
    // Resolution runs in parameter order, from the context first to the OkHttpClient last. An
    // exception from any provider skips the remaining providers and the module call.
    return proxyProvidesHestiaNetwork(module, contextProvider.get(), userStoreProvider.get(), appConfigProvider.get(), apolloClientBuilderProvider.get(), okHttpGQLClientProvider.get());
  }

  public static IGraphQLManager proxyProvidesHestiaNetwork(NetworkModule instance, Context context,
      IUserStore userStore, AppConfig appConfig, ApolloClient.Builder apolloClientBuilder,
      OkHttpClient okHttpGQLClient) {
    // checkNotNull throws a NullPointerException with this message if providesHestiaNetwork
    // returns null.
    return Preconditions.checkNotNull(instance.providesHestiaNetwork(context, userStore, appConfig, apolloClientBuilder, okHttpGQLClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
