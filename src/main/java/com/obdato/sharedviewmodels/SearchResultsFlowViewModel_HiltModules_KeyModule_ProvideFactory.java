/*
 * Supplies the string that Hilt's view-model key set holds for SearchResultsFlowViewModel; the
 * instance get() and static provideKey() both return KeyModule.provide().
 */
package com.obdato.sharedviewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class SearchResultsFlowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    // A null result from provide() throws here rather than entering the graph.
    return Preconditions.checkNotNullFromProvides(SearchResultsFlowViewModel_HiltModules.KeyModule.provide());
  }
}
