/*
 * Registers MyHomeViewModel with Hilt's view-model lookup. BindsModule maps the class key to the
 * view model inside the view-model component. KeyModule adds the same key to a key set held in the
 * activity-retained component. The two lazy class keys must name the same class.
 */
package com.belvelix.realtor.myhome.viewModel;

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

public final class MyHomeViewModel_HiltModules {
  private MyHomeViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding through the ViewModel type lets the shared map hand the instance out as a plain
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MyHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyHomeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only presence in the set matters; the boolean itself carries no choice.
      return true;
    }
  }
}
