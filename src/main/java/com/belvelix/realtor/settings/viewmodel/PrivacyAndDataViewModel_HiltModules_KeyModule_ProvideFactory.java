/*
 * Supplies the Boolean key entry that registers PrivacyAndDataViewModel in Hilt's view model key
 * set, by delegating to KeyModule.provide() through one shared factory instance.
 */
package com.belvelix.realtor.settings.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PrivacyAndDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PrivacyAndDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance; the holder class creates it lazily on first access,
    // under the class-loading lock.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PrivacyAndDataViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PrivacyAndDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrivacyAndDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
