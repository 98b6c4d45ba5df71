package com.belvelix.realtor.settings.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The string below must stay equal to PrivacyAndDataViewModel's fully qualified name, the type of
 * the kept field.
 */
@IdentifierNameString
@DaggerGenerated
public final class PrivacyAndDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the view model type referenced for the map key.
   */
  @KeepFieldType
  static PrivacyAndDataViewModel keepFieldType;

  /**
   * Class name used as the map key.
   */
  public static String lazyClassKeyName = "com.belvelix.realtor.settings.viewmodel.PrivacyAndDataViewModel";
}
