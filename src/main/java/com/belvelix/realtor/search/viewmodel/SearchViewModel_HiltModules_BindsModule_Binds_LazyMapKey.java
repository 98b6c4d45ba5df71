/*
 * Holds the class name used as BindsModule's lazy map key, so it must match SearchViewModel's full
 * name; the typed field keeps that class referenced.
 */
package com.belvelix.realtor.search.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belvelix.realtor.search.viewmodel.SearchViewModel";

  @KeepFieldType
  static SearchViewModel keepFieldType;
}
