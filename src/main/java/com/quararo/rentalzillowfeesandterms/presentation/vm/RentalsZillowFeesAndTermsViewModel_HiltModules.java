/*
 * Connects RentalsZillowFeesAndTermsViewModel to Hilt's view model factory through two modules
 * keyed by its class. The ViewModelComponent module supplies the instance. The
 * ActivityRetainedComponent module adds the key to the set of classes the factory accepts.
 */
package com.quararo.rentalzillowfeesandterms.presentation.vm;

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

public final class RentalsZillowFeesAndTermsViewModel_HiltModules {
  private RentalsZillowFeesAndTermsViewModel_HiltModules() {
  }

  /**
   * Installed where view models are created, so the binding is visible only inside
   * ViewModelComponent.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the class key to the injected instance, so the factory finds it by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RentalsZillowFeesAndTermsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RentalsZillowFeesAndTermsViewModel vm);
  }

  /**
   * This module sits at the activity-retained level, so the key set is known before any view model
   * component exists.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    // Marks the view model as available in Hilt's view model map.
    @Provides
    @IntoMap
    @LazyClassKey(RentalsZillowFeesAndTermsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key counts; the value is never read.
      return true;
    }
  }
}
