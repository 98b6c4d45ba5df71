/*
 * Names SearchResultsViewModel by its fully qualified class name, the string form of KeyModule's
 * lazy class key.
 */
package com.belvelix.realtor.search.results.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SearchResultsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belvelix.realtor.search.results.viewmodel.SearchResultsViewModel";

  /**
   * A typed reference that keeps the view model class tied to this key.
   */
  @KeepFieldType
  static SearchResultsViewModel keepFieldType;
}
