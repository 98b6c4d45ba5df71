/*
 * Supplies a BrazeConfig to Dagger by calling BrazeProviderModule.provideBrazeConfig with a
 * Context taken from the stored provider. create() stores the module and the context provider, and
 * get() makes the call. The static helper can also be used without a factory instance.
 */
package com.belvelix.realtor.rdc_marketing.di;

import android.content.Context;

import com.braze.configuration.BrazeConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BrazeProviderModule_ProvideBrazeConfigFactory implements Factory<BrazeConfig> {
  private final BrazeProviderModule module;

  private final Provider<Context> contextProvider;

  private BrazeProviderModule_ProvideBrazeConfigFactory(BrazeProviderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BrazeConfig get() {
    // The Context is fetched on each get() call rather than at construction, so nothing is
    // resolved until a config is requested.
    return provideBrazeConfig(module, contextProvider.get());
  }

  public static BrazeProviderModule_ProvideBrazeConfigFactory create(BrazeProviderModule module,
      Provider<Context> contextProvider) {
    return new BrazeProviderModule_ProvideBrazeConfigFactory(module, contextProvider);
  }

  public static BrazeConfig provideBrazeConfig(BrazeProviderModule instance, Context context) {
    // A null result from the module method raises a NullPointerException here instead of being
    // passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideBrazeConfig(context));
  }
}
