/*
 * Wires RentalAvailApplicationViewModel into Hilt's view model map. BindsModule, in
 * ViewModelComponent, maps the class key to the injected instance. KeyModule, in
 * ActivityRetainedComponent, adds the same key to the key set that the factory consults.
 */
package com.quararo.rentalavailapplication.presentation.vm;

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

public final class RentalAvailApplicationViewModel_HiltModules {
  private RentalAvailApplicationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Both IntoMap and HiltViewModelMap are needed, so that this entry lands in the map Hilt's
     * factory reads.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RentalAvailApplicationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RentalAvailApplicationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RentalAvailApplicationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        // The boolean value is ignored; the key's presence in the set is what counts.
        return true;
    }
  }
}
