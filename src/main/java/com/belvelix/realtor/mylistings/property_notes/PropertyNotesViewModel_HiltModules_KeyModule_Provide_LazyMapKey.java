package com.belvelix.realtor.mylistings.property_notes;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the view model's class name as a lazy map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class PropertyNotesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PropertyNotesViewModel keepFieldType;

  /**
   * Class-name key for the key module. The annotation keeps this string in step with the class if
   * shrinkers rename it.
   */
  public static String lazyClassKeyName =
      "com.belvelix.realtor.mylistings.property_notes.PropertyNotesViewModel";
}
