/*
 * Supplies a Geocoder by resolving an application-level Context through its provider and passing
 * it to the module's provideGeocoder. The module's result is checked for null before it is
 * returned.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope and ApplicationContext qualifier are only recorded here as metadata. The
 * factory stores no Geocoder, so each get() asks the module for a new one unless the caller wraps
 * this factory in a caching provider.
 */
@ScopeMetadata(
    "javax.inject.Singleton"
)
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class AppModule_ProvideGeocoderFactory implements Factory<Geocoder> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideGeocoderFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    return provideGeocoder(module, contextProvider.get());
  }

  public static AppModule_ProvideGeocoderFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideGeocoderFactory(module, contextProvider);
  }

  public static Geocoder provideGeocoder(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeocoder(context));
  }
}
