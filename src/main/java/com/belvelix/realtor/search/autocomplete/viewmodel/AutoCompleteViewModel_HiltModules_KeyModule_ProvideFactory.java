/*
 * Factory for KeyModule's key-set entry: get and provide both forward to KeyModule.provide, which
 * returns true. create returns one shared instance held in a nested class. That instance is built
 * on first use under the JVM's class-initialization rules, with no explicit locking.
 */
package com.belvelix.realtor.search.autocomplete.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AutoCompleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AutoCompleteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AutoCompleteViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AutoCompleteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoCompleteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
