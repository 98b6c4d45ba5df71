/*
 * Keeps the fully qualified RCSTrackingEventViewModel class name as the string key for the
 * BindsModule map binding, and the typed field keeps that class referenced.
 */
package com.belvelix.leadform.realchoiceselling.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RCSTrackingEventViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static RCSTrackingEventViewModel keepFieldType;

  /**
   * Moving or renaming RCSTrackingEventViewModel without changing this string breaks the match
   * between key and class.
   */
  public static String lazyClassKeyName = "com.belvelix.leadform.realchoiceselling.presentation.viewmodel.RCSTrackingEventViewModel";
}
