package com.belvelix.realtor.search.viewmodel;

import androidx.lifecycle.ViewModel;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes SearchViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(SearchViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; only the presence of the entry matters.
     */
    public static boolean provide() {
      return true;
    }
  }
}
