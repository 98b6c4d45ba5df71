/*
 * Holds the view model's class name as a string map key. Its annotation asks shrinking tools to
 * rewrite the string if the class is renamed, and the typed field keeps the class referenced.
 */
package com.belvelix.realtor.notification.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class NotificationHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static NotificationHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belvelix.realtor.notification.viewmodel.NotificationHistoryViewModel";
}
