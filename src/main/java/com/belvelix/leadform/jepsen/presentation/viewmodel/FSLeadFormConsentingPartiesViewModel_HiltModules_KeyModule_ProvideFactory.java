/*
 * Supplies KeyModule's constant true as a Factory<Boolean> qualified for Hilt's view model key
 * set. create() returns one shared instance, and get() and provide() both delegate to
 * KeyModule.provide().
 */
package com.belvelix.leadform.jepsen.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FSLeadFormConsentingPartiesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FSLeadFormConsentingPartiesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FSLeadFormConsentingPartiesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads only when INSTANCE is first used, so the single instance is created
   * lazily and without locking.
   */
  private static final class InstanceHolder {
    private static final FSLeadFormConsentingPartiesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FSLeadFormConsentingPartiesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
