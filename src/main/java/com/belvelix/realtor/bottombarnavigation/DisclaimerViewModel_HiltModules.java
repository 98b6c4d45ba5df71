package com.belvelix.realtor.bottombarnavigation;

import androidx.lifecycle.ViewModel;

public final class DisclaimerViewModel_HiltModules {
  private DisclaimerViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DisclaimerViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true. This entry feeds a key set, so only its presence matters, not the value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
