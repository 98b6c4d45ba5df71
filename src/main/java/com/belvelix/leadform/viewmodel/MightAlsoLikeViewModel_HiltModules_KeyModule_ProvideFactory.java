/*
 * Dagger factory for the KeySet entry of MightAlsoLikeViewModel: get() and provide() both return
 * the constant true from KeyModule.provide(), and create() returns one shared factory that the
 * holder class builds lazily.
 */
package com.belvelix.leadform.viewmodel;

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
public final class MightAlsoLikeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MightAlsoLikeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module method so the constant is defined in one place.
    return MightAlsoLikeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MightAlsoLikeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MightAlsoLikeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
