/*
 * Serves KeyModule's key-set entry to the graph. get() and provide() both return the constant true
 * from KeyModule.provide(), and create always hands out one shared instance.
 */
package com.belvelix.realtor.account.loginsignup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers building the single instance until create first runs, and JVM class
  // initialization makes that one-time build thread-safe.
  private static final class InstanceHolder {
    static final RegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
