package com.belvelix.leadform.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class LeadFormCardViewModel_HiltModules {
  private LeadFormCardViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LeadFormCardViewModel vm);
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
