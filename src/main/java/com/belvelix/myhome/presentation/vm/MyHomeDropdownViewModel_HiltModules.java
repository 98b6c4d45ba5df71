/*
 * Registers MyHomeDropdownViewModel with Hilt's ViewModel support in two halves. BindsModule, in
 * ViewModelComponent, maps the class key to the injected instance. KeyModule, in
 * ActivityRetainedComponent, adds the same key to the set of Hilt ViewModel keys.
 */
package com.belvelix.myhome.presentation.vm;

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

public final class MyHomeDropdownViewModel_HiltModules {
  private MyHomeDropdownViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * LazyClassKey keys the entry by class name, so the class itself is not loaded until the entry
     * is used.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MyHomeDropdownViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyHomeDropdownViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(MyHomeDropdownViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
  }
}
