/*
 * Supplies the KeyModule key-set value for SearchPanelViewModel through one shared, stateless
 * factory. create() returns the single instance from a lazily initialized holder class, and get()
 * and provide() both delegate to KeyModule.provide(), so every call yields true.
 */
package com.belvelix.realtor.search.panel.viewmodel;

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
public final class SearchPanelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result into Boolean for Factory<Boolean>.
    return provide();
  }

  public static SearchPanelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchPanelViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SearchPanelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchPanelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
