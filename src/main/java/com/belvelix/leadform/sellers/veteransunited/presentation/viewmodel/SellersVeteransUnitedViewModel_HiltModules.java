/*
 * Registers SellersVeteransUnitedViewModel with Hilt's view model lookup through two map
 * contributions keyed by that class. BindsModule, in the view model component, maps the class to
 * the instance as a ViewModel. KeyModule, in the activity-retained component, adds the same class
 * key to the key set.
 */
package com.belvelix.leadform.sellers.veteransunited.presentation.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

public final class SellersVeteransUnitedViewModel_HiltModules {
  /**
   * The private constructor means the class is never instantiated; it only groups the nested
   * modules.
   */
  private SellersVeteransUnitedViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SellersVeteransUnitedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SellersVeteransUnitedViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SellersVeteransUnitedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
