package com.belvelix.ldplib.card.floorplans;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Fully qualified name of the view model, used as a lazy map key.
 */
@DaggerGenerated
@IdentifierNameString
public abstract class FloorPlanTabsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name; a string key avoids loading the class.
   */
  public static String viewModelClassName = "com.belvelix.ldplib.card.floorplans.FloorPlanTabsViewModel";
}
