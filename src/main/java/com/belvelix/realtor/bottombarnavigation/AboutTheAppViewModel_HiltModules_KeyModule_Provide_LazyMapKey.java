/*
 * Supplies AboutTheAppViewModel's class name as the string key of the KeyModule key-set entry. The
 * annotations keep that string and the field type matching the class through code shrinking.
 */
package com.belvelix.realtor.bottombarnavigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * For internal use only
 */
@IdentifierNameString
@DaggerGenerated
public final class AboutTheAppViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AboutTheAppViewModel keepFieldType;

  /**
   * For internal use only
   */
  public static String lazyClassKeyName = "com.belvelix.realtor.bottombarnavigation.AboutTheAppViewModel";
}
