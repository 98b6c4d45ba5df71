/*
 * Holds the string form of the map key used by the binding, which must equal the view model's
 * fully qualified class name.
 */
package com.belvelix.searcheditor.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AbstractSearchEditorTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static AbstractSearchEditorTabViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belvelix.searcheditor.viewmodel.AbstractSearchEditorTabViewModel";
}
