package com.belvelix.realtor.myhome.viewModel;

import androidx.lifecycle.ViewModel;

public final class MyHomeViewModel_HiltModules {
  private MyHomeViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MyHomeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Always returns true; only the binding's presence in the key set matters.
      return true;
    }
  }
}
