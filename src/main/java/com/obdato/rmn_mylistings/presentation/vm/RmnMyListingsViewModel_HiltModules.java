/*
 * Makes RmnMyListingsViewModel buildable by Hilt's view model factory. One module, installed per
 * ViewModelComponent, maps the class to its Dagger-built instance. The other, in
 * ActivityRetainedComponent, places the class in the key set the factory uses to recognise Hilt
 * view models.
 */
package com.obdato.rmn_mylistings.presentation.vm;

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

public final class RmnMyListingsViewModel_HiltModules {
  private RmnMyListingsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger builds the RmnMyListingsViewModel argument, and the map holds it as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RmnMyListingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RmnMyListingsViewModel vm);
  }

  /**
   * The key Module.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RmnMyListingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A marker entry; the factory uses only the key.
      return true;
    }
  }
}
