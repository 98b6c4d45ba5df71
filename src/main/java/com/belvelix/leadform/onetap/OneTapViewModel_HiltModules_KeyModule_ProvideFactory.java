/*
 * Factory for the KeyModule entry. create returns one shared instance from a lazily loaded holder,
 * and get and provide both delegate to KeyModule.provide. That method always returns true, which
 * get boxes to satisfy Factory<Boolean>.
 */
package com.belvelix.leadform.onetap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OneTapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OneTapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OneTapViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OneTapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OneTapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
