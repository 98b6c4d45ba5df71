/*
 * Holds ScheduleTourViewModel's class name as the lazy class key for BindsModule.binds, so the map
 * can be keyed without loading the class.
 */
package com.belvelix.leadform.scheduletour;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@IdentifierNameString
public final class ScheduleTourViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ScheduleTourViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belvelix.leadform.scheduletour.ScheduleTourViewModel";
}
