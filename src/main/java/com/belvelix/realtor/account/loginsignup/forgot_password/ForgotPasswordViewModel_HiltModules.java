package com.belvelix.realtor.account.loginsignup.forgot_password;

import androidx.lifecycle.ViewModel;

public final class ForgotPasswordViewModel_HiltModules {
  private ForgotPasswordViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with a private constructor, so it is never instantiated and serves only as a
     * binding declaration.
     */
    public abstract ViewModel binds(ForgotPasswordViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
