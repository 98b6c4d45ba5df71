package com.belvelix.realtor.settings.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The string below must stay equal to the fully qualified name of NotificationSettingsViewModel,
 * the type of the field kept beside it.
 */
@IdentifierNameString
@DaggerGenerated
public final class NotificationSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the view model type referenced for the map key.
   */
  @KeepFieldType
  static NotificationSettingsViewModel keepFieldType;

  /**
   * Class name used as the map key.
   */
  public static String lazyClassKeyName = "com.belvelix.realtor.settings.viewmodel.NotificationSettingsViewModel";
}
