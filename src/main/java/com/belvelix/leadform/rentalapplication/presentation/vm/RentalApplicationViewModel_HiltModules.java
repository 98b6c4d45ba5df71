/*
 * Registers RentalApplicationViewModel for Hilt view model lookup. BindsModule, in
 * ViewModelComponent, maps the view model's class key to the instance. KeyModule, in
 * ActivityRetainedComponent, puts the same class key into the key set with the value true. The
 * private constructors stop anyone from creating the outer class or either module.
 */
package com.belvelix.leadform.rentalapplication.presentation.vm;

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

public final class RentalApplicationViewModel_HiltModules {
  private RentalApplicationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RentalApplicationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RentalApplicationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RentalApplicationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value only marks the class as present in the key set. The lookup depends on the
      // class key, not on this value.
      return true;
    }
  }
}
