/*
 * Registers ScheduleTourViewModel for Hilt's view model lookup in two parts under the same class
 * key. BindsModule puts the view model into the HiltViewModelMap in ViewModelComponent. KeyModule
 * adds a true entry for that key to the key set in ActivityRetainedComponent.
 */
package com.belvelix.leadform.scheduletour;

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

public final class ScheduleTourViewModel_HiltModules {
  /**
   * The private constructor stops instantiation; the outer class only groups the two nested
   * modules.
   */
  private ScheduleTourViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScheduleTourViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScheduleTourViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScheduleTourViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
