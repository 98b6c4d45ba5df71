/*
 * Registers RentalMovingLeadViewModel for Hilt's view model factory. The instance binding lives in
 * ViewModelComponent, and a matching marker lives in ActivityRetainedComponent, both under the
 * class key. The marker's key set tells the factory which classes it may build.
 */
package com.quararo.rentalmovinglead.presentation.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RentalMovingLeadViewModel_HiltModules {
  private RentalMovingLeadViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The instance comes from RentalMovingLeadViewModel's injectable constructor; this only
     * exposes it as a ViewModel entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RentalMovingLeadViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RentalMovingLeadViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RentalMovingLeadViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        // Presence in the map is what matters; the true value is not read.
        return true;
    }
  }
}
