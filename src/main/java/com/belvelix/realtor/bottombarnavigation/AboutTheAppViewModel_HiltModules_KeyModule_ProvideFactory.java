/*
 * Supplies the Boolean for KeyModule's key-set entry by calling KeyModule.provide, which always
 * returns true. The factory is stateless, so create hands out one shared instance held in
 * InstanceHolder.
 */
package com.belvelix.realtor.bottombarnavigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AboutTheAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into a Boolean to satisfy the Factory interface.
    return provide();
  }

  public static AboutTheAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AboutTheAppViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AboutTheAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AboutTheAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
