/*
 * Supplies the String from MyHomeViewModel_HiltModules.KeyModule.provide() to Hilt's
 * HiltViewModelMap key set; get() and the static provideKey() return the same value, and a null
 * from provide() throws NullPointerException instead of being bound.
 */
package com.belvelix.myhome.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@ScopeMetadata
public final class MyHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(MyHomeViewModel_HiltModules.KeyModule.provide());
  }
}
