package com.belvelix.leadform.rentalapplication.presentation.vm;

import androidx.lifecycle.ViewModel;

/**
 * Private constructors keep these holders from being instantiated. Only their declarations are
 * used.
 */
public final class RentalApplicationViewModel_HiltModules {
  private RentalApplicationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RentalApplicationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
