/*
 * Registers VirtualToursSelectionViewModel with Hilt's view model lookup in two parts. BindsModule
 * puts the instance into the ViewModelComponent map under its class. KeyModule adds the same class
 * key to the set in ActivityRetainedComponent, which is how the default factory tells that the
 * class is injectable.
 */
package com.belvelix.ldplib.virtualTours.presentation.viewmodel;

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

public final class VirtualToursSelectionViewModel_HiltModules {
  private VirtualToursSelectionViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VirtualToursSelectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VirtualToursSelectionViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(VirtualToursSelectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; this value is never read here.
      return true;
    }
  }
}
