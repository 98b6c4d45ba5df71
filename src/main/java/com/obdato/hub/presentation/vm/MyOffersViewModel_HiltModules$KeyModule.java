package com.obdato.hub.presentation.vm;

/**
 * The key Module.
 */
public abstract class MyOffersViewModel_HiltModules$KeyModule {
  /**
   * Always returns true; no argument or state can change the result.
   */
  public static boolean isEnabled() {
    return true;
  }
}
