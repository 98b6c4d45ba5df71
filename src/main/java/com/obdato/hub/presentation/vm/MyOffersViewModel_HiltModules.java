/*
 * Registers MyOffersViewModel for Hilt-created view models. The ViewModelComponent module supplies
 * the instance through a class-keyed map. The ActivityRetainedComponent module lists the class in
 * the key set, so the factory knows this class is built by Hilt.
 */
package com.obdato.hub.presentation.vm;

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

public final class MyOffersViewModel_HiltModules {
  private MyOffersViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The Dagger-built MyOffersViewModel enters the map as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MyOffersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyOffersViewModel vm);
  }

  /**
   * The key Module.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(MyOffersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only whether the key is present is used; true carries no meaning.
      return true;
    }
  }
}
