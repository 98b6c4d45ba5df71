package com.belvelix.leadform.realchoiceselling.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class RCSTrackingEventViewModel_HiltModules {
  private RCSTrackingEventViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RCSTrackingEventViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the matching ProvideFactory exposes it under the
     * HiltViewModelMap.KeySet qualifier.
     */
    public static boolean provide() {
      return true;
    }
  }
}
