/*
 * Supplies the Braze client to Dagger. get() resolves a Context from the stored provider and hands
 * it, with the module, to provideBraze, which calls BrazeProviderModule.provideBraze and rejects a
 * null result.
 */
package com.belvelix.realtor.rdc_marketing.di;

import android.content.Context;

import com.braze.Braze;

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
public final class BrazeProviderModule_ProvideBrazeFactory implements Factory<Braze> {
  // The same module instance is reused on every get() call, and it must be non-null because
  // provideBraze calls a method on it.
  private final BrazeProviderModule module;

  private final Provider<Context> contextProvider;

  private BrazeProviderModule_ProvideBrazeFactory(BrazeProviderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Braze get() {
    return provideBraze(module, contextProvider.get());
  }

  public static BrazeProviderModule_ProvideBrazeFactory create(BrazeProviderModule module,
      Provider<Context> contextProvider) {
    return new BrazeProviderModule_ProvideBrazeFactory(module, contextProvider);
  }

  public static Braze provideBraze(BrazeProviderModule instance, Context context) {
    // Fails with a NullPointerException if the module returns null, so callers never receive a
    // null Braze.
    return Preconditions.checkNotNullFromProvides(instance.provideBraze(context));
  }
}
