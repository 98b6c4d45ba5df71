package com.belvelix.searchresults.viewModels;

import androidx.lifecycle.ViewModel;

/**
 * Holds the bind and key modules. The private constructor stops it from being instantiated.
 */
public final class PropertyMiniCardViewModel_HiltModules {
  private PropertyMiniCardViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PropertyMiniCardViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Always true; the entry only marks this view model as part of the key set.
      return true;
    }
  }
}
