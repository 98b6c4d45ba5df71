/*
 * Names PrivacyAndDataViewModel by its fully qualified class name as a string key, so lookups need
 * not load the class.
 */
package com.belvelix.realtor.settings.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PrivacyAndDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PrivacyAndDataViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belvelix.realtor.settings.viewmodel.PrivacyAndDataViewModel";
}
