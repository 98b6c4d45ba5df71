/*
 * Supplies the key-set marker for RentSpecialsViewModel. provide() delegates to KeyModule.provide,
 * which always returns true, and get() boxes that value. Since the factory has no state, create()
 * returns one shared instance from a lazily initialized holder.
 */
package com.belvelix.leadform.rentspecials.ui.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RentSpecialsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RentSpecialsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RentSpecialsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded only when create() first touches INSTANCE, which makes creation lazy and thread-safe.
   */
  private static final class InstanceHolder {
    static final RentSpecialsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RentSpecialsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
