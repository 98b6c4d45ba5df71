/*
 * Records the same class-name key for the key-set binding. The typed field and annotations keep
 * the key matching the class after code shrinking.
 */
package com.belvelix.leadform.rentspecials.ui.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RentSpecialsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.belvelix.leadform.rentspecials.ui.vm.RentSpecialsViewModel";

  @KeepFieldType
  static RentSpecialsViewModel keepFieldType;
}
