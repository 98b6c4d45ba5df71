package com.belvelix.leadform.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holds the Hilt binds and key modules for TextLeadViewModel.
 */
public final class TextLeadViewModel_HiltModules {
  private TextLeadViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TextLeadViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
