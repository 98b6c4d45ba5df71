package com.obdato.rmn_mylistings.presentation.vm;

/**
 * The key Module.
 */
public abstract class RmnMyListingsViewModel_HiltModules$KeyModule {
  /**
   * Always returns true; no argument or state can change the result.
   */
  public static boolean isEnabled() {
    return true;
  }
}
