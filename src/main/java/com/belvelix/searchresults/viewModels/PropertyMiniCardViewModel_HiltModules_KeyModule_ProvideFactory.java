/*
 * Supplies the key-set entry for PropertyMiniCardViewModel as a Boolean factory that delegates to
 * KeyModule.provide(), which always returns true.
 */
package com.belvelix.searchresults.viewModels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PropertyMiniCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PropertyMiniCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class builds the single shared instance on the first create() call; the factory
    // is stateless, so one instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PropertyMiniCardViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PropertyMiniCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PropertyMiniCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
