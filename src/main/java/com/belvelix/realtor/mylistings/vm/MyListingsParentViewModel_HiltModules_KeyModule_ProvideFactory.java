/*
 * Factory for the key-set entry. get and the static provide both return KeyModule.provide(), which
 * always returns true. create hands out one shared instance.
 */
package com.belvelix.realtor.mylistings.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MyListingsParentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyListingsParentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same stateless instance, so callers never allocate a new one.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyListingsParentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE on the first create call, lazily and thread-safely
   * without a lock.
   */
  private static final class InstanceHolder {
    static final MyListingsParentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyListingsParentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
