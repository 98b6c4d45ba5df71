/*
 * Supplies, through Dagger's Factory interface, the boolean returned by
 * SearchResultsMapViewModel_HiltModules.KeyModule.provide, under the HiltViewModelMap.KeySet
 * qualifier named in the metadata annotation.
 */
package com.belvelix.searchresults;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchResultsMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns one shared instance; the JVM initializes the nested holder class only on first access,
  // so the factory is created lazily and only once.
  public static SearchResultsMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchResultsMapViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SearchResultsMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchResultsMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
