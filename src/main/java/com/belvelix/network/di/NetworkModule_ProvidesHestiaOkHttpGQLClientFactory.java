/*
 * Produces the singleton OkHttpClient bound under the HestiaProvider qualifier;
 * NetworkModule.providesHestiaOkHttpGQLClient receives settings, app config and an
 * OkHttpClient.Builder and returns the finished client.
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
@QualifierMetadata("com.belvelix.realtor_core.di.annotation.HestiaProvider")
@DaggerGenerated
public abstract class NetworkModule_ProvidesHestiaOkHttpGQLClientFactory implements Factory<OkHttpClient> {
  public static OkHttpClient providesHestiaOkHttpGQLClient(NetworkModule instance,
      ISettings settings, AppConfig config, OkHttpClient.Builder clientBuilder) {
    // Fails with a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesHestiaOkHttpGQLClient(settings, config, clientBuilder));
  }
}
