/*
 * Lets a Hilt component inject the dependencies of a FloorPlansActivity.
 */
package com.belvelix.ldplib.card.floorplans;

public interface FloorPlansActivity_GeneratedInjector {
  void injectFloorPlansActivity(FloorPlansActivity floorPlansActivity);
}
