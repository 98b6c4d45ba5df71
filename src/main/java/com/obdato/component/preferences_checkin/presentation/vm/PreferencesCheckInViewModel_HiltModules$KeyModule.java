package com.obdato.component.preferences_checkin.presentation.vm;

public abstract class PreferencesCheckInViewModel_HiltModules$KeyModule {
  /**
   * Always true; the map entry marks this view model, and the boolean itself carries nothing.
   */
  public static boolean provide() {
    return true;
  }
}
