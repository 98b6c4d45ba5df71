package com.belvelix.searchresults.viewModels;

import androidx.lifecycle.ViewModel;

/**
 * Holds the bind and key modules. The private constructor stops it from being instantiated.
 */
public final class OffMarketPropertyMiniCardViewModel_HiltModules {
  private OffMarketPropertyMiniCardViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OffMarketPropertyMiniCardViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; the entry only marks this view model as part of the key set.
     */
    public static boolean provide() {
      return true;
    }
  }
}
