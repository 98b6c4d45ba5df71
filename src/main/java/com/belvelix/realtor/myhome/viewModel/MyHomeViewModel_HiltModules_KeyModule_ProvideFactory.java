/*
 * Supplies the true marker for MyHomeViewModel's entry in the view-model key set, delegating to
 * KeyModule.provide so the value is defined once.
 */
package com.belvelix.realtor.myhome.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MyHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive, because Factory works with objects.
    return provide();
  }

  public static MyHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the single shared factory lazily, the first time create() reads it.
   */
  private static final class InstanceHolder {
    static final MyHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
