package com.belvelix.realtor.myhome.viewModel;

import androidx.lifecycle.ViewModel;

public final class ClosableWebViewClientViewModel_HiltModules {
  private ClosableWebViewClientViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ClosableWebViewClientViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the value says nothing beyond the key binding being present.
     */
    public static boolean provide() {
      return true;
    }
  }
}
