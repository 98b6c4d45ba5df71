/*
 * Supplies an AsyncGeocoder by passing an application-qualified Context from a provider to
 * AppModule.provideAsyncGeocoder. Each get() calls the module method again.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;

import com.belvelix.realtor.util.AsyncGeocoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideAsyncGeocoderFactory implements Factory<AsyncGeocoder> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideAsyncGeocoderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AsyncGeocoder get() {
    // Reads the Context provider on each call before delegating to the module.
    return provideAsyncGeocoder(module, contextProvider.get());
  }

  public static AppModule_ProvideAsyncGeocoderFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAsyncGeocoderFactory(module, contextProvider);
  }

  public static AsyncGeocoder provideAsyncGeocoder(AppModule instance, Context context) {
    // A null result from the module method throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAsyncGeocoder(context));
  }
}
