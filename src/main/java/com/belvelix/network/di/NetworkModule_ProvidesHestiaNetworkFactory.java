/*
 * Builds the singleton IGraphQLManager under the HestiaProvider qualifier by forwarding an
 * application Context, a user store, the app config, an Apollo builder, an OkHttpClient and
 * settings to NetworkModule.providesHestiaNetwork. The extra qualifiers in the metadata tag some
 * of these inputs, so those parameters are drawn from qualified bindings rather than plain ones.
 */
package com.belvelix.network.di;

import android.content.Context;

import com.apollographql.apollo3.ApolloClient;
import com.belvelix.network.IGraphQLManager;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.belvelix.realtor_core.di.annotation.HestiaProvider",
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.belvelix.realtor_core.di.annotation.HestiaRestProvider"
})
@DaggerGenerated
public abstract class NetworkModule_ProvidesHestiaNetworkFactory implements Factory<IGraphQLManager> {
  public static IGraphQLManager providesHestiaNetwork(NetworkModule instance, Context context,
      IUserStore userStore, AppConfig appConfig, ApolloClient.Builder apolloClientBuilder,
      OkHttpClient okHttpBackend, ISettings settings) {
    // A null result from the module method becomes a NullPointerException here instead of a null
    // manager in the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesHestiaNetwork(context, userStore, appConfig, apolloClientBuilder, okHttpBackend, settings));
  }
}
