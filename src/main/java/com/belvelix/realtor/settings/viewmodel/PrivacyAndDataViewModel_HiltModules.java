package com.belvelix.realtor.settings.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holds the binding and key modules for PrivacyAndDataViewModel. It is never instantiated.
 */
public final class PrivacyAndDataViewModel_HiltModules {
  private PrivacyAndDataViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PrivacyAndDataViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Constant true. The value itself carries no further meaning.
     */
    public static boolean provide() {
      return true;
    }
  }
}
