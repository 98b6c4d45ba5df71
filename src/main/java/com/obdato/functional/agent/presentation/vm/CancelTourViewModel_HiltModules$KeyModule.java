package com.obdato.functional.agent.presentation.vm;

/**
 * Always returns true; no condition here disables this key module.
 */
public abstract class CancelTourViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
