/*
 * Wires MyHomeViewModel into Hilt. BindsModule maps the class key to the instance in
 * ViewModelComponent. KeyModule marks that key as a Hilt ViewModel in ActivityRetainedComponent,
 * and both use the same LazyClassKey.
 */
package com.belvelix.myhome.viewmodel;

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

public final class MyHomeViewModel_HiltModules {
  private MyHomeViewModel_HiltModules() {
  }

  /**
   * Because the module is installed in ViewModelComponent, the binding resolves inside the
   * component created for a single ViewModel instance.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyHomeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(MyHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
  }
}
