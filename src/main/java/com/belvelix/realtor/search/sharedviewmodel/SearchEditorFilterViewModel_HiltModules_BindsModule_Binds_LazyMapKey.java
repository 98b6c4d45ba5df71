/*
 * Holds the fully qualified class name used as the lazy map key for the BindsModule binding.
 */
package com.belvelix.realtor.search.sharedviewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SearchEditorFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This field keeps a reference to the view model type, so the type is retained alongside the
   * string key.
   */
  @KeepFieldType
  static SearchEditorFilterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belvelix.realtor.search.sharedviewmodel.SearchEditorFilterViewModel";
}
