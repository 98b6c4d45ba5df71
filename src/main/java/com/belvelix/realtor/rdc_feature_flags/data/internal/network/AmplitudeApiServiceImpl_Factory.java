/*
 * Creates AmplitudeApiServiceImpl objects from a Gson provider and an OkHttpClient provider
 * captured by create. Each get() fetches one value from both providers and constructs a new
 * service. The annotations record a Singleton scope and a qualifier for one of the dependencies,
 * but this class enforces neither itself.
 */
package com.belvelix.realtor.rdc_feature_flags.data.internal.network;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor.rdc_feature_flags.di.ExperimentationGson")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AmplitudeApiServiceImpl_Factory implements Factory<AmplitudeApiServiceImpl> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private AmplitudeApiServiceImpl_Factory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AmplitudeApiServiceImpl get() {
    // Gson is obtained before the OkHttpClient, matching the constructor's argument order; if
    // either provider throws, no service is built.
    return newInstance(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static AmplitudeApiServiceImpl_Factory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AmplitudeApiServiceImpl_Factory(gsonProvider, okHttpClientProvider);
  }

  public static AmplitudeApiServiceImpl newInstance(Gson gson, OkHttpClient okHttpClient) {
    return new AmplitudeApiServiceImpl(gson, okHttpClient);
  }
}
