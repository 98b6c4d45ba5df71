/*
 * Supplies the key-set entry value from KeyModule.provide() through a single stateless factory.
 */
package com.belvelix.realtor.search.results.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SearchResultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchResultsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One instance, created when InstanceHolder is first loaded, that is, on the first create()
    // call.
    return InstanceHolder.INSTANCE;
  }

  // Delegates to the module's static method, which returns true.
  public static boolean provide() {
    return SearchResultsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SearchResultsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchResultsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
