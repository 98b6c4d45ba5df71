package com.obdato.functional.search_business.presentation.viewmodel;

public abstract class FlyAroundWebViewViewModel_HiltModules$KeyModule {
  /**
   * Returns true unconditionally; nothing depends on input or state.
   */
  public static boolean provide() {
    return true;
  }
}
