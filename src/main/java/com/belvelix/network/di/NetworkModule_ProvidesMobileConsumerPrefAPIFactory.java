/*
 * Builds the MobileConsumerPrefAPI singleton from the application context and the
 * GenericOkHttpClient-qualified OkHttpClient, through the NetworkModule. It shares that qualified
 * client binding with the MapV4API factory, so both REST APIs draw on the same generic client
 * setup.
 */
package com.belvelix.network.di;

import android.content.Context;

import com.belvelix.network.rest.MobileConsumerPrefAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.belvelix.realtor_core.di.annotation.GenericOkHttpClient"})
@DaggerGenerated
public abstract class NetworkModule_ProvidesMobileConsumerPrefAPIFactory implements Factory<MobileConsumerPrefAPI> {
  public static MobileConsumerPrefAPI provideMobileConsumerPrefAPI(NetworkModule instance,
      Context context, OkHttpClient okHttpClient) {
    // Context and client are forwarded in order, and a null result throws a NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesMobileConsumerPrefAPI(context, okHttpClient));
  }
}
