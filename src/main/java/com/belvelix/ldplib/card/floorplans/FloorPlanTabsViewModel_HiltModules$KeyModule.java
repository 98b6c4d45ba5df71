package com.belvelix.ldplib.card.floorplans;

/**
 * Always returns true; only the presence of this entry under the view model's key matters.
 */
public abstract class FloorPlanTabsViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
