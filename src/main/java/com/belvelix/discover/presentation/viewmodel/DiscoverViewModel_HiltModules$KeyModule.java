package com.belvelix.discover.presentation.viewmodel;

public abstract class DiscoverViewModel_HiltModules$KeyModule {
  /**
   * This always returns true, so the value carries nothing beyond its presence.
   */
  public static boolean provide() {
    return true;
  }
}
