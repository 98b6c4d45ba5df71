package com.belvelix.realtor.search.panel.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Groups the bind and key modules that register SearchPanelViewModel in Hilt's view model map.
 */
public final class SearchPanelViewModel_HiltModules {
  private SearchPanelViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SearchPanelViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
