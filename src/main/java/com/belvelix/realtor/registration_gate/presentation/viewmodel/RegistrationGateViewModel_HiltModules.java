package com.belvelix.realtor.registration_gate.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class RegistrationGateViewModel_HiltModules {
  private RegistrationGateViewModel_HiltModules() {
  }

  /**
   * Binds the view model as a ViewModel. The class is abstract with a private constructor, so it
   * is never instantiated.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RegistrationGateViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; only the key's presence in the set matters.
     */
    public static boolean provide() {
      return true;
    }
  }
}
