package com.obdato.feature.ftue.presentation.vm;

public abstract class NotificationPrimerViewModel_HiltModules$KeyModule {
  /**
   * Always returns true, so this view model's key module is never switched off.
   */
  public static boolean isEnabled() {
    return true;
  }
}
