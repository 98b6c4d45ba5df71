/*
 * Creates the IGraphQLManager singleton by handing the user store, app config, Apollo builder,
 * OkHttpClient, endpoint string, settings and a search use case to the NetworkModule. It sits at
 * the end of the chain shown here: its String parameter carries the FrontdoorApiEndpoint qualifier
 * produced by the endpoint factory, and its builder type matches the Apollo builder factory's
 * output.
 */
package com.belvelix.network.di;

import com.apollographql.apollo3.ApolloClient;
import com.belvelix.network.IGraphQLManager;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.SearchAlgoOptimizationUseCase;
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
@QualifierMetadata({"com.belvelix.realtor_core.di.annotation.FrontdoorProvider", "com.belvelix.realtor_core.di.annotation.FrontdoorApiEndpoint"})
@DaggerGenerated
public abstract class NetworkModule_ProvidesFrontdoorNetworkFactory implements Factory<IGraphQLManager> {
  public static IGraphQLManager provideFrontdoorNetwork(NetworkModule instance, IUserStore userStore,
      AppConfig appConfig, ApolloClient.Builder builder, OkHttpClient client,
      String frontdoorApiEndpoint, ISettings settings,
      SearchAlgoOptimizationUseCase searchAlgoOptimizationUseCase) {
    // All seven dependencies are forwarded in their declared order. If the module returns a null
    // manager, a NullPointerException is thrown at creation time.
    return Preconditions.checkNotNullFromProvides(instance.providesFrontdoorNetwork(userStore, appConfig, builder, client, frontdoorApiEndpoint, settings, searchAlgoOptimizationUseCase));
  }
}
