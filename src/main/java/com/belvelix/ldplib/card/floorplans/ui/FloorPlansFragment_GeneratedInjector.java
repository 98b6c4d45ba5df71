/*
 * Lets Hilt_FloorPlansFragment cast its component and inject a FloorPlansFragment.
 */
package com.belvelix.ldplib.card.floorplans.ui;

public interface FloorPlansFragment_GeneratedInjector {
  void injectFloorPlansFragment(FloorPlansFragment floorPlansFragment);
}
