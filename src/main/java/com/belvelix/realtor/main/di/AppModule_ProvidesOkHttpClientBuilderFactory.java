/*
 * Supplies an OkHttpClient.Builder from AppModule.providesOkHttpClientBuilder, with no
 * dependencies and a null check on the result.
 */
package com.belvelix.realtor.main.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * No scope is recorded, so each request for a builder reaches get and calls the module method
 * again. Nothing here shares one builder across injection sites.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final AppModule module;

  private AppModule_ProvidesOkHttpClientBuilderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return providesOkHttpClientBuilder(module);
  }

  public static AppModule_ProvidesOkHttpClientBuilderFactory create(AppModule module) {
    return new AppModule_ProvidesOkHttpClientBuilderFactory(module);
  }

  public static OkHttpClient.Builder providesOkHttpClientBuilder(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClientBuilder());
  }
}
