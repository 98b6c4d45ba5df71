/*
 * Supplies the class-name string used as BindsModule's lazy map key, plus a field of the view
 * model type so shrinking keeps that class.
 */
package com.belvelix.leadform.scheduletour.unity.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ScheduleTourUnityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ScheduleTourUnityViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belvelix.leadform.scheduletour.unity.presentation.viewmodel.ScheduleTourUnityViewModel";
}
