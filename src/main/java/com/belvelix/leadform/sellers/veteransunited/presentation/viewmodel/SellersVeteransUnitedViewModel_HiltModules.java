package com.belvelix.leadform.sellers.veteransunited.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Groups the binding and key modules; the private constructor blocks instances.
 */
public final class SellersVeteransUnitedViewModel_HiltModules {
  private SellersVeteransUnitedViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model under the plain ViewModel type.
     */
    public abstract ViewModel binds(SellersVeteransUnitedViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
