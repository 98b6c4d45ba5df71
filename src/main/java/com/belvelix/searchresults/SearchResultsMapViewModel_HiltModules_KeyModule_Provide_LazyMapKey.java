package com.belvelix.searchresults;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A class to store the {@link String} map key for {@link SearchResultsMapViewModel}.
 */
@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({"AutoBoxedPrimitive", "AutoBoxing", "NullAway"})
public final class SearchResultsMapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SearchResultsMapViewModel keepFieldType;

  // The same class-name key as the binds module's key class, so both entries refer to one view
  // model.
  public static String lazyClassKeyName = "com.belvelix.searchresults.SearchResultsMapViewModel";
}
