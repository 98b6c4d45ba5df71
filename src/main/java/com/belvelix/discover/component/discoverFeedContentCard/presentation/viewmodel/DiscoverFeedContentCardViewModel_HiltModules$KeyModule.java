package com.belvelix.discover.component.discoverFeedContentCard.presentation.viewmodel;

public abstract class DiscoverFeedContentCardViewModel_HiltModules$KeyModule {
  /**
   * This always returns true, so the value carries nothing beyond its presence.
   */
  public static boolean provide() {
    return true;
  }
}
