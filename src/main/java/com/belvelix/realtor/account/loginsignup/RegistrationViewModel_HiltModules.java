package com.belvelix.realtor.account.loginsignup;

import androidx.lifecycle.ViewModel;

public final class RegistrationViewModel_HiltModules {
  private RegistrationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes RegistrationViewModel under the ViewModel type. It has no body of its own.
     */
    public abstract ViewModel binds(RegistrationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This always returns true, so the value itself carries no information beyond the binding
     * existing.
     */
    public static boolean provide() {
      return true;
    }
  }
}
