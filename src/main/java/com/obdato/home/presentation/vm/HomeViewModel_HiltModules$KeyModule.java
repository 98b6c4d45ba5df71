package com.obdato.home.presentation.vm;

public abstract class HomeViewModel_HiltModules$KeyModule {
  /**
   * Returns true unconditionally; nothing depends on input or state.
   */
  public static boolean provide() {
    return true;
  }
}
