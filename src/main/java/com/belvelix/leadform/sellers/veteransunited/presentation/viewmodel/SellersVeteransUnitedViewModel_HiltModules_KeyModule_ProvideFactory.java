/*
 * Exposes KeyModule.provide as a Boolean factory carrying the HiltViewModelMap.KeySet qualifier,
 * so the key-set entry for SellersVeteransUnitedViewModel can be supplied. It holds no state, so
 * every create call gets one shared object from InstanceHolder.
 */
package com.belvelix.leadform.sellers.veteransunited.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SellersVeteransUnitedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the result of provide, which is always true, into a Boolean to satisfy
    // Factory<Boolean>.
    return provide();
  }

  public static SellersVeteransUnitedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SellersVeteransUnitedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SellersVeteransUnitedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SellersVeteransUnitedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
