/*
 * Lets Hilt_FloorPlanTabsFragment cast its component and inject a FloorPlanTabsFragment.
 */
package com.belvelix.ldplib.card.floorplans.ui;

public interface FloorPlanTabsFragment_GeneratedInjector {
  void injectFloorPlanTabsFragment(FloorPlanTabsFragment floorPlanTabsFragment);
}
