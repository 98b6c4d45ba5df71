/*
 * Declares one method that takes a ThreeDVirtualToursSelectionActivity so its dependencies can be
 * injected.
 */
package com.belvelix.ldplib.virtualTours.presentation.view;

public interface ThreeDVirtualToursSelectionActivity_GeneratedInjector {
  void injectThreeDVirtualToursSelectionActivity(
      ThreeDVirtualToursSelectionActivity threeDVirtualToursSelectionActivity);
}
