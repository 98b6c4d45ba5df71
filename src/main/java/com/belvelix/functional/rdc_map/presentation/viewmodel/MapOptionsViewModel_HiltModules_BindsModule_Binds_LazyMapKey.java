package com.belvelix.functional.rdc_map.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * The qualified string class name of the view model.
 */
@DaggerGenerated
@IdentifierNameString
public abstract class MapOptionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified class name exactly, or the key no longer names
   * that class.
   */
  public static String viewModelClassName = "com.belvelix.functional.rdc_map.presentation.viewmodel.MapOptionsViewModel";
}
