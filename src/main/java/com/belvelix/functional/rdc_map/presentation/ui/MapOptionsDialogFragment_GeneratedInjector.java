/*
 * Declares the one entry point a component implements to fill MapOptionsDialogFragment's members.
 */
package com.belvelix.functional.rdc_map.presentation.ui;

public interface MapOptionsDialogFragment_GeneratedInjector {
  void injectMapOptionsDialogFragment(MapOptionsDialogFragment mapOptionsDialogFragment);
}
