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
public final class SearchResultsMapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SearchResultsMapViewModel keepFieldType;

  // The view model's fully qualified class name as a string, so lazy class-key map entries can be
  // matched by name.
  public static String lazyClassKeyName = "com.belvelix.searchresults.SearchResultsMapViewModel";
}
