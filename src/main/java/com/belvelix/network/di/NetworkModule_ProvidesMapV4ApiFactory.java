/*
 * Builds the MapV4API singleton by passing the application context and the
 * GenericOkHttpClient-qualified OkHttpClient to the NetworkModule. That client comes from the
 * generic OkHttp factory rather than the Frontdoor one, because the qualifiers differ.
 */
package com.belvelix.network.di;

import android.content.Context;

import com.belvelix.network.rest.MapV4API;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.belvelix.realtor_core.di.annotation.GenericOkHttpClient"})
@DaggerGenerated
public abstract class NetworkModule_ProvidesMapV4ApiFactory implements Factory<MapV4API> {
  public static MapV4API provideMapV4Api(NetworkModule instance, Context context,
      OkHttpClient okHttpClient) {
    // A null API returned by the module triggers a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providesMapV4Api(context, okHttpClient));
  }
}
