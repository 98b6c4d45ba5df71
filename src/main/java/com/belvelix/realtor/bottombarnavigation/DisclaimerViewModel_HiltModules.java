/*
 * Registers DisclaimerViewModel with Hilt's view model lookup in two parts. BindsModule, in the
 * ViewModelComponent, maps the view model's class key to the view model itself. KeyModule, in the
 * ActivityRetainedComponent, contributes the same class key to the key set.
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

public final class DisclaimerViewModel_HiltModules {
  private DisclaimerViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds aliases the map entry to the existing DisclaimerViewModel binding instead of building
     * it, so the entry resolves through that binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DisclaimerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DisclaimerViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DisclaimerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
