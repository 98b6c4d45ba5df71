/*
 * Lets a Hilt component inject the dependencies of a FloorPlanViewerActivity.
 */
package com.belvelix.ldplib.card.floorplans;

public interface FloorPlanViewerActivity_GeneratedInjector {
  void injectFloorPlanViewerActivity(
      FloorPlanViewerActivity floorPlanViewerActivity);
}
