/*
 * Registers ShareViewModel with Hilt's view model factory. One module puts it into the view model
 * map inside ViewModelComponent, and the other adds its key to the key set inside
 * ActivityRetainedComponent; both use the same class key.
 */
package com.obdato.functional.ftue;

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

public final class ShareViewModel_HiltModules {
  private ShareViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShareViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShareViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ShareViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters; the value just marks ShareViewModel as one the factory may create.
      return true;
    }
  }
}
