/*
 * Builds a general-purpose OkHttpClient under the GenericOkHttpClient qualifier from a supplied
 * builder, through the NetworkModule. The MapV4API and MobileConsumerPrefAPI factories request an
 * OkHttpClient under this same qualifier.
 */
package com.belvelix.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.annotation.GenericOkHttpClient")
@DaggerGenerated
public abstract class NetworkModule_ProvidesGenericOkhttpClientFactory implements Factory<OkHttpClient> {
  public static OkHttpClient provideGenericOkhttpClient(NetworkModule instance,
      OkHttpClient.Builder okHttpClientBuilder) {
    // The builder is passed through unchanged, and a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesGenericOkhttpClient(okHttpClientBuilder));
  }
}
