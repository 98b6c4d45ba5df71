package com.belvelix.realtor.search.results.viewmodel;

import androidx.lifecycle.ViewModel;

public final class SearchResultsViewModel_HiltModules {
  private SearchResultsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Hilt binds SearchResultsViewModel into its ViewModel map through this method.
     */
    public abstract ViewModel binds(SearchResultsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is a fixed marker. Its presence in the key set is what counts.
     */
    public static boolean provide() {
      return true;
    }
  }
}
