package com.belvelix.leadform.rentspecials.ui.vm;

import androidx.lifecycle.ViewModel;

public final class RentSpecialsViewModel_HiltModules {
  private RentSpecialsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true. The binding exists only to register the view model's class key.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model as a plain ViewModel under its class key.
     */
    public abstract ViewModel binds(RentSpecialsViewModel vm);
  }
}
