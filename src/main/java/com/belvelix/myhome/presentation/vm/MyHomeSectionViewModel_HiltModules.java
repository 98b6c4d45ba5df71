/*
 * Makes MyHomeSectionViewModel a Hilt ViewModel. BindsModule puts the instance into the ViewModel
 * map of ViewModelComponent under its class key. KeyModule, installed in
 * ActivityRetainedComponent, enters that key into the Hilt ViewModel key set.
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

public final class MyHomeSectionViewModel_HiltModules {
  private MyHomeSectionViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyHomeSectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyHomeSectionViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    /**
     * The true returned here is the map entry's value; the entry exists so that the key set holds
     * MyHomeSectionViewModel.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MyHomeSectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
  }
}
