package com.belvelix.realtor.search.sharedviewmodel;

import androidx.lifecycle.ViewModel;

public final class SearchEditorFilterViewModel_HiltModules {
  private SearchEditorFilterViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body. It exposes the view model under the ViewModel type.
     */
    public abstract ViewModel binds(SearchEditorFilterViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Always returns true.
      return true;
    }
  }
}
