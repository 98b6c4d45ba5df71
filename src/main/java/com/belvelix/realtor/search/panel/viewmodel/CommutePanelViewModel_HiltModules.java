package com.belvelix.realtor.search.panel.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Groups the bind and key modules that register CommutePanelViewModel in Hilt's view model map.
 */
public final class CommutePanelViewModel_HiltModules {
  private CommutePanelViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CommutePanelViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
