/*
 * Supplies the true value behind KeyModule's key-set entry. create always returns one shared
 * instance held in InstanceHolder, which the JVM initializes lazily and thread-safely on first
 * use. get and the static provide both forward to KeyModule.provide, so every call yields true.
 */
package com.belvelix.realtor.mylistings.property_notes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PropertyNotesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PropertyNotesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PropertyNotesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PropertyNotesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PropertyNotesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
