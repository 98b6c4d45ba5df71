package com.obdato.sharedviewmodels;

/**
 * The key Module.
 */
public abstract class SearchResultsFlowViewModel_HiltModules$KeyModule {
  /**
   * Always returns true; no argument or state can change the result.
   */
  public static boolean isEnabled() {
    return true;
  }
}
