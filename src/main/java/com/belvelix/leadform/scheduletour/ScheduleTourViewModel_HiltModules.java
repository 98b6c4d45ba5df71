package com.belvelix.leadform.scheduletour;

import androidx.lifecycle.ViewModel;

public final class ScheduleTourViewModel_HiltModules {
  private ScheduleTourViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ScheduleTourViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true. ProvideFactory exposes this value under the HiltViewModelMap.KeySet qualifier.
     */
    public static boolean provide() {
      return true;
    }
  }
}
