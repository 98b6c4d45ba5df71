/*
 * Registers AboutTheAppViewModel for Hilt's view-model lookup in two halves. BindsModule puts the
 * view model into a map of ViewModel keyed by its class, inside the ViewModelComponent. KeyModule
 * adds the same class key to a key set in the ActivityRetainedComponent.
 */
package com.belvelix.realtor.bottombarnavigation;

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

public final class AboutTheAppViewModel_HiltModules {
  private AboutTheAppViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AboutTheAppViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AboutTheAppViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AboutTheAppViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters in this set; the value true just fills the map entry.
      return true;
    }
  }
}
