package com.belvelix.ldplib.virtualTours.presentation.viewmodel;

public abstract class VirtualToursSelectionViewModel_HiltModules$KeyModule {
  /**
   * Returns a constant true; no input or state changes the result.
   */
  public static boolean provide() {
    return true;
  }
}
