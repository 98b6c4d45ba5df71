package com.belvelix.leadform.sellers.veteransunited.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Groups the binding and key modules; the private constructor blocks instances.
 */
public final class SellersVuTrackingViewModel_HiltModules {
  private SellersVuTrackingViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete tracking view model as a ViewModel.
     */
    public abstract ViewModel binds(SellersVuTrackingViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
