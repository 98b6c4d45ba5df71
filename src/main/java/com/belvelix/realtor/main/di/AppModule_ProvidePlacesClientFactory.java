/*
 * Resolves the application Context and passes it to the module's providePlacesClient. The
 * resulting PlacesClient is checked for null before it is returned.
 */
package com.belvelix.realtor.main.di;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is metadata only. This factory keeps no PlacesClient, so every get() asks
 * the module for a new one unless a caching wrapper sits in front of it.
 */
@ScopeMetadata(
    "javax.inject.Singleton"
)
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class AppModule_ProvidePlacesClientFactory implements Factory<PlacesClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvidePlacesClientFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesClient get() {
    return providePlacesClient(module, contextProvider.get());
  }

  public static AppModule_ProvidePlacesClientFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePlacesClientFactory(module, contextProvider);
  }

  // Usable without a factory object when a Context is already at hand, and it still rejects a null
  // client.
  public static PlacesClient providePlacesClient(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePlacesClient(context));
  }
}
