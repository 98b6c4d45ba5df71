/*
 * Hands the KeyModule key-set entry to Dagger as a Factory<Boolean> under the
 * HiltViewModelMap.KeySet qualifier. It has no fields, so create returns a single shared instance,
 * and get and provide both delegate to KeyModule.provide, which returns true.
 */
package com.belvelix.leadform.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LeadFormCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LeadFormCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LeadFormCardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built when this holder class is first initialised, which happens once, so
   * every create call returns the same object.
   */
  private static final class InstanceHolder {
    static final LeadFormCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeadFormCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
