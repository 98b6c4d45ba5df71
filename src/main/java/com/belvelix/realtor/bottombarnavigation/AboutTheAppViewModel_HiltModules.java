package com.belvelix.realtor.bottombarnavigation;

import androidx.lifecycle.ViewModel;

public final class AboutTheAppViewModel_HiltModules {
  private AboutTheAppViewModel_HiltModules() {
  }

  /**
   * Abstract binding that exposes AboutTheAppViewModel as a ViewModel. binds is never called
   * directly.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AboutTheAppViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
