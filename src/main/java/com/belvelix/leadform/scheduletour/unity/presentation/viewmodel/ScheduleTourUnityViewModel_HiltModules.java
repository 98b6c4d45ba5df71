package com.belvelix.leadform.scheduletour.unity.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Container for the two modules. The private constructor stops it from being instantiated.
 */
public final class ScheduleTourUnityViewModel_HiltModules {
  private ScheduleTourUnityViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model under the plain ViewModel type.
     */
    public abstract ViewModel binds(ScheduleTourUnityViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
