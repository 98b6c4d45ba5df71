/*
 * Holds the class name used as the lazy map key for the BindsModule entry. The annotations let
 * shrinkers keep AutoCompleteViewModel and update this string to match.
 */
package com.belvelix.realtor.search.autocomplete.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AutoCompleteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static AutoCompleteViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belvelix.realtor.search.autocomplete.viewmodel.AutoCompleteViewModel";
}
