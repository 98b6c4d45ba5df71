/*
 * Dagger factory for the KeyModule key-set entry. The create method returns one shared instance.
 * Both get and provide delegate to KeyModule.provide, which always yields true.
 */
package com.belvelix.realtor.search.sharedviewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier ties this Boolean to the HiltViewModelMap key set rather than to an ordinary
 * Boolean binding.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchEditorFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchEditorFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // The static provide lets callers get the value without an instance, by forwarding straight to
  // the module method.
  public static boolean provide() {
    return SearchEditorFilterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SearchEditorFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchEditorFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
