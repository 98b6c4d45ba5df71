/*
 * Produces an Apollo GraphQL client builder from the NetworkModule by combining an OkHttpClient,
 * the app configuration, a GraphQL token interceptor and a visitor ID interceptor. The result is a
 * builder rather than a finished client. The Frontdoor network factory in this package takes an
 * ApolloClient.Builder as input, and both bindings carry the FrontdoorProvider qualifier.
 */
package com.belvelix.network.di;

import com.apollographql.apollo3.ApolloClient;
import com.belvelix.network.frontdoor.interceptor.GraphqlTokenInterceptor;
import com.belvelix.network.frontdoor.interceptor.GraphqlVisitorIDInterceptor;
import com.belvelix.realtor_core.config.AppConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.annotation.FrontdoorProvider")
@DaggerGenerated
public abstract class NetworkModule_ProvidesFrontdoorApolloClientBuilderFactory implements Factory<ApolloClient.Builder> {
  public static ApolloClient.Builder provideFrontdoorApolloClientBuilder(NetworkModule instance,
      OkHttpClient client, AppConfig appConfig, GraphqlTokenInterceptor serviceInterceptor,
      GraphqlVisitorIDInterceptor visitorIDInterceptor) {
    // All four dependencies pass straight to the module method. If it returns null, a
    // NullPointerException is thrown rather than handing a null builder to dependants.
    return Preconditions.checkNotNullFromProvides(instance.providesFrontdoorApolloClientBuilder(client, appConfig, serviceInterceptor, visitorIDInterceptor));
  }
}
