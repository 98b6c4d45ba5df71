/*
 * Makes RentalScheduleTourViewModel reachable through Hilt's view model factory. BindsModule
 * places the instance in the ViewModelComponent map, and KeyModule records the same class key in
 * the ActivityRetainedComponent key set. A mismatch between the two keys would leave the view
 * model unresolvable.
 */
package com.quararo.rentalscheduletour.presentation.vm;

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

public final class RentalScheduleTourViewModel_HiltModules {
  private RentalScheduleTourViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model to ViewModel without any provider code of its own.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RentalScheduleTourViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RentalScheduleTourViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RentalScheduleTourViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        // The boolean is a marker value only.
        return true;
    }
  }
}
