/*
 * Counterpart of the BindsModule key holder for the KeyModule entry; both store the same class
 * name, so the two map entries line up under one key.
 */
package com.belvelix.realtor.notification.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class NotificationHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static NotificationHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belvelix.realtor.notification.viewmodel.NotificationHistoryViewModel";
}
