package com.belvelix.realtor.settings.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The key string must match NotificationSettingsViewModel's fully qualified name. The typed field
 * keeps the two linked.
 */
@IdentifierNameString
@DaggerGenerated
public final class NotificationSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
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
