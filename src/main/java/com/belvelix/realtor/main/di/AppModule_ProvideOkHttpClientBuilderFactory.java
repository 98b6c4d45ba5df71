/*
 * Supplies an OkHttpClient.Builder to the Dagger graph by calling
 * AppModule.provideOkHttpClientBuilder on each get(), caching nothing, and throws a
 * NullPointerException if the module returns null.
 */
package com.belvelix.realtor.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final AppModule module;

  public AppModule_ProvideOkHttpClientBuilderFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideOkHttpClientBuilderFactory create(AppModule module) {
    return new AppModule_ProvideOkHttpClientBuilderFactory(module);
  }

  public static OkHttpClient.Builder provideInstance(AppModule module) {
    return proxyProvideOkHttpClientBuilder(module);
  }

  public static OkHttpClient.Builder proxyProvideOkHttpClientBuilder(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideOkHttpClientBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient.Builder get() {
    // Every call reaches the module method again, so whether a builder is shared or new is decided
    // by the module.
    return provideInstance(module);
  }
}
