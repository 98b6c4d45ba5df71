package com.belvelix.leadform.onetap;

import androidx.lifecycle.ViewModel;

public final class OneTapViewModel_HiltModules {
  private OneTapViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds OneTapViewModel into the ViewModel map Hilt builds view models from.
     */
    public abstract ViewModel binds(OneTapViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the map entry's key matters; the value is always true.
     */
    public static boolean provide() {
      return true;
    }
  }
}
