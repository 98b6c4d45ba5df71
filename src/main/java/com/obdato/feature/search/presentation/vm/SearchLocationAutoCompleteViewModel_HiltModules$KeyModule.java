package com.obdato.feature.search.presentation.vm;

public abstract class SearchLocationAutoCompleteViewModel_HiltModules$KeyModule {
  /**
   * Always returns true, so this view model's key module is never switched off.
   */
  public static boolean isEnabled() {
    return true;
  }
}
