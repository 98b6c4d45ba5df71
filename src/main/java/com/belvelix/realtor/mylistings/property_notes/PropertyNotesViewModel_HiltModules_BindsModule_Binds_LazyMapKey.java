package com.belvelix.realtor.mylistings.property_notes;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the view model's class name as a lazy map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class PropertyNotesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PropertyNotesViewModel keepFieldType;

  /**
   * The fully qualified class name is the map key. The annotation lets shrinkers rewrite this
   * string when they rename the class.
   */
  public static String lazyClassKeyName =
      "com.belvelix.realtor.mylistings.property_notes.PropertyNotesViewModel";
}
