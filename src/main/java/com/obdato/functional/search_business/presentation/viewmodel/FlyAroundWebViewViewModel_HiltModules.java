/*
 * Registers FlyAroundWebViewViewModel with Hilt's view model factory in two parts. The
 * ViewModelComponent module maps the class to an instance built per view model component. The
 * ActivityRetainedComponent module adds the class to the key set the factory checks first.
 */
package com.obdato.functional.search_business.presentation.viewmodel;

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

public final class FlyAroundWebViewViewModel_HiltModules {
  private FlyAroundWebViewViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger builds the argument; the map entry exposes it as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FlyAroundWebViewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FlyAroundWebViewViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(FlyAroundWebViewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence is used; the true value carries nothing.
      return true;
    }
  }
}
