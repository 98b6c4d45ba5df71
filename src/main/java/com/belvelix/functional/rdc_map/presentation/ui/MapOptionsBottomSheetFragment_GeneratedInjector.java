/*
 * Declares the single method a component implements to inject MapOptionsBottomSheetFragment.
 */
package com.belvelix.functional.rdc_map.presentation.ui;

public interface MapOptionsBottomSheetFragment_GeneratedInjector {
  void injectMapOptionsBottomSheetFragment(MapOptionsBottomSheetFragment mapOptionsBottomSheetFragment);
}
