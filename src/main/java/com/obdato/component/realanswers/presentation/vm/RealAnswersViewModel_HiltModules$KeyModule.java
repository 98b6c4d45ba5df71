package com.obdato.component.realanswers.presentation.vm;

/**
 * Always returns true; callers get no data from it beyond the entry existing.
 */
public abstract class RealAnswersViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
