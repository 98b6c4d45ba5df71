/*
 * Provides the singleton Gson instance qualified as GenericGson by calling provideGson on a given
 * GsonModule instance.
 */
package com.belvelix.realtor_core.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.annotation.GenericGson")
@DaggerGenerated
public abstract class GsonModule_ProvideGsonFactory implements Factory<Gson> {
  /**
   * The module instance comes from the caller, and a null Gson from it makes the precondition
   * check throw.
   */
  public static Gson provideGson(GsonModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
