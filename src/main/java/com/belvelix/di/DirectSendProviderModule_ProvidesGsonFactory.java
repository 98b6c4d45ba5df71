/*
 * Static entry point that asks a DirectSendProviderModule for its Gson and rejects a null result.
 * The metadata binds it as a singleton under the DirectSendGson qualifier.
 */
package com.belvelix.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.di.dispatcherannotations.DirectSendGson")
@DaggerGenerated
public abstract class DirectSendProviderModule_ProvidesGsonFactory implements Factory<Gson> {
  public static Gson providesGson(DirectSendProviderModule instance) {
    // checkNotNullFromProvides throws if provideGson returns null, so callers never receive a null
    // Gson.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
