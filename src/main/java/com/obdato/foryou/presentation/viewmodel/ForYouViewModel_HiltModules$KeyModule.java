package com.obdato.foryou.presentation.viewmodel;

public abstract class ForYouViewModel_HiltModules$KeyModule {
  /**
   * Always returns true; neither input nor state affects the result.
   */
  public static boolean provide() {
    return true;
  }
}
