/*
 * Exposes DisclaimerViewModel_HiltModules.KeyModule.provide as a Dagger Factory of Boolean under
 * the HiltViewModelMap.KeySet qualifier; get boxes the static result, and create returns one
 * lazily created shared factory.
 */
package com.belvelix.realtor.bottombarnavigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DisclaimerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DisclaimerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Forwards to the module's provide, which returns true, so no factory instance is needed to read
   * the value.
   */
  public static boolean provide() {
    return DisclaimerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DisclaimerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DisclaimerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
