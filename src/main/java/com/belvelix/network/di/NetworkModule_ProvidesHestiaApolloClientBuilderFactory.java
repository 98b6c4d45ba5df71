/*
 * Supplies the singleton ApolloClient.Builder bound under the HestiaProvider qualifier by passing
 * an OkHttpClient and the token and visitor-ID GraphQL interceptors to
 * NetworkModule.providesHestiaApolloClientBuilder.
 */
package com.belvelix.network.di;

import com.apollographql.apollo3.ApolloClient;
import com.belvelix.network.frontdoor.interceptor.GraphqlTokenInterceptor;
import com.belvelix.network.frontdoor.interceptor.GraphqlVisitorIDInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.annotation.HestiaProvider")
@DaggerGenerated
public abstract class NetworkModule_ProvidesHestiaApolloClientBuilderFactory implements Factory<ApolloClient.Builder> {
  public static ApolloClient.Builder providesHestiaApolloClientBuilder(NetworkModule instance,
      OkHttpClient okHttp, GraphqlTokenInterceptor graphqlTokenInterceptor,
      GraphqlVisitorIDInterceptor graphqlVisitorIDInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // injection sites never receive a null builder.
    return Preconditions.checkNotNullFromProvides(instance.providesHestiaApolloClientBuilder(okHttp, graphqlTokenInterceptor, graphqlVisitorIDInterceptor));
  }
}
