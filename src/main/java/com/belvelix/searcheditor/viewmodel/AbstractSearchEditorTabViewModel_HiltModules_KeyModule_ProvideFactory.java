/*
 * Exposes KeyModule's key-set entry as a Dagger factory: get boxes the true that provide returns,
 * and create always hands back one shared instance.
 */
package com.belvelix.searcheditor.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AbstractSearchEditorTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AbstractSearchEditorTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AbstractSearchEditorTabViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single stateless instance is built when the JVM first initializes this
   * nested class, which happens on the first create call.
   */
  private static final class InstanceHolder {
    static final AbstractSearchEditorTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AbstractSearchEditorTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
