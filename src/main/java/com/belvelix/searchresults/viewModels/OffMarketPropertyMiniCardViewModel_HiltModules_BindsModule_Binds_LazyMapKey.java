/*
 * Holds the class key of the binds-module map entry as a name string, and keeps that string and
 * the class matching if code shrinking renames them.
 */
package com.belvelix.searchresults.viewModels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class OffMarketPropertyMiniCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static OffMarketPropertyMiniCardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belvelix.searchresults.viewModels.OffMarketPropertyMiniCardViewModel";
}
