package com.belvelix.realtor.search.autocomplete.viewmodel;

import androidx.lifecycle.ViewModel;

public final class AutoCompleteViewModel_HiltModules {
  private AutoCompleteViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model as a ViewModel. The class is abstract and never instantiated.
     */
    public abstract ViewModel binds(AutoCompleteViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Always true; only membership in the key set matters.
      return true;
    }
  }
}
