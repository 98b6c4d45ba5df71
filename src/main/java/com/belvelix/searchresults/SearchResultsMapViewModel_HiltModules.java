package com.belvelix.searchresults;

import androidx.lifecycle.ViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchResultsMapViewModel_HiltModules {
  // Holder for the two nested modules. It is never instantiated.
  private SearchResultsMapViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes SearchResultsMapViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(SearchResultsMapViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true. Only the entry's presence is used.
     */
    public static boolean provide() {
      return true;
    }
  }
}
