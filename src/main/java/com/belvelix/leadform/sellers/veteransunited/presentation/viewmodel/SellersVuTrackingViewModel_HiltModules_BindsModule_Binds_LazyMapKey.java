/*
 * Holds the fully qualified name of SellersVuTrackingViewModel as the string key for the lazy
 * class-keyed map entry of BindsModule. The annotated field keeps that type referenced next to the
 * string.
 */
package com.belvelix.leadform.sellers.veteransunited.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SellersVuTrackingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps a reference to SellersVuTrackingViewModel, the type named by lazyClassKeyName.
   */
  @KeepFieldType
  static SellersVuTrackingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belvelix.leadform.sellers.veteransunited.presentation.viewmodel.SellersVuTrackingViewModel";
}
