/*
 * Registers MySearchesViewModel with Hilt's view model lookup. BindsModule puts the view model
 * into the view-model-component map, keyed by its class. KeyModule adds that class key to the
 * activity-retained key set, so the factory accepts the class.
 */
package com.belvelix.realtor.mylistings.vm;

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

public final class MySearchesViewModel_HiltModules {
  private MySearchesViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MySearchesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MySearchesViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MySearchesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what matters is that the key is present.
      return true;
    }
  }
}
