/*
 * Holds the view model's class name as the string key for the lazy class-key map. The annotations
 * mark the string and the typed field for the code shrinker, so that after shrinking the key still
 * matches the class.
 */
package com.belvelix.leadform.rentspecials.ui.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RentSpecialsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belvelix.leadform.rentspecials.ui.vm.RentSpecialsViewModel";

  @KeepFieldType
  static RentSpecialsViewModel keepFieldType;
}
