package com.obdato.tours.presentation.vm;

/**
 * Always returns true; no argument or state can change the result.
 */
public abstract class TourDetailViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
