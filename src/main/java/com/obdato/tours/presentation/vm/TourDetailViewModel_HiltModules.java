/*
 * Registers TourDetailViewModel with Hilt's view model lookup. BindsModule puts the instance into
 * the map that ViewModelComponent serves, under the view model's class key. KeyModule adds the
 * same key to the key set held in ActivityRetainedComponent, which the Hilt factory checks before
 * it builds a view model.
 */
package com.obdato.tours.presentation.vm;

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

public final class TourDetailViewModel_HiltModules {
  private TourDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * LazyClassKey keys the entry by class name, so the class is not loaded until the key is
     * looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TourDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TourDetailViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(TourDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no meaning; only the presence of the key counts.
      return true;
    }
  }
}
