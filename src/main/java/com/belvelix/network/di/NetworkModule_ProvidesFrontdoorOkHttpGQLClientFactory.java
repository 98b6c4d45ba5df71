/*
 * Produces the Frontdoor OkHttpClient by letting the NetworkModule configure a supplied
 * OkHttpClient.Builder with the settings and the app config. Its FrontdoorProvider-qualified
 * output matches the OkHttpClient parameters that the Apollo builder and network factories take.
 */
package com.belvelix.network.di;

import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.annotation.FrontdoorProvider")
@DaggerGenerated
public abstract class NetworkModule_ProvidesFrontdoorOkHttpGQLClientFactory implements Factory<OkHttpClient> {
  public static OkHttpClient provideFrontdoorOkHttpGQLClient(NetworkModule instance,
      ISettings settings, AppConfig appConfig, OkHttpClient.Builder okHttpClientBuilder) {
    // A null client from the module raises a NullPointerException here instead of failing later
    // inside dependants.
    return Preconditions.checkNotNullFromProvides(instance.providesFrontdoorOkHttpGQLClient(settings, appConfig, okHttpClientBuilder));
  }
}
