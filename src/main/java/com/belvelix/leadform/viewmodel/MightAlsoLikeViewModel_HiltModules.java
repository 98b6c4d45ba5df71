package com.belvelix.leadform.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holds the Hilt binds and key modules for MightAlsoLikeViewModel.
 */
public final class MightAlsoLikeViewModel_HiltModules {
  private MightAlsoLikeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MightAlsoLikeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
