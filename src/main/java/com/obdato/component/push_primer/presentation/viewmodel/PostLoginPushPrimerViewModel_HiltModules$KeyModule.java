package com.obdato.component.push_primer.presentation.viewmodel;

public abstract class PostLoginPushPrimerViewModel_HiltModules$KeyModule {
  /**
   * Always true; the map entry marks this view model, and the boolean itself carries nothing.
   */
  public static boolean provide() {
    return true;
  }
}
