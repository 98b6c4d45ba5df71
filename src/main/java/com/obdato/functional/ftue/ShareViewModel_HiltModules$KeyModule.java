package com.obdato.functional.ftue;

public abstract class ShareViewModel_HiltModules$KeyModule {
  /**
   * Always returns true; no condition turns this key module off.
   */
  public static boolean isEnabled() {
    return true;
  }
}
