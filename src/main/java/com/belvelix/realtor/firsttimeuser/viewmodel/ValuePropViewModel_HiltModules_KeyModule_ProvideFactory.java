/*
 * Supplies the Boolean for ValuePropViewModel's key-set entry by delegating to KeyModule.provide,
 * which returns true. The factory has no state, so create hands out one shared instance. That
 * instance lives in InstanceHolder and is built by JVM class initialization the first time create
 * runs.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class ValuePropViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ValuePropViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ValuePropViewModel_HiltModules.KeyModule.provide();
  }

  // Class loading makes creation of the single instance thread-safe without explicit locking.
  private static final class InstanceHolder {
    static final ValuePropViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ValuePropViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
