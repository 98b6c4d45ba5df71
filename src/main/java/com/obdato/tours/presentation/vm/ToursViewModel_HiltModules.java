/*
 * Makes ToursViewModel available to Hilt's view model factory through two entries under one class
 * key. One is the instance binding in ViewModelComponent, and the other is a key-set marker in
 * ActivityRetainedComponent. Both must use the same key, or the factory can't match them.
 */
package com.obdato.tours.presentation.vm;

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

public final class ToursViewModel_HiltModules {
  private ToursViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds rather than provides, so the instance comes from ToursViewModel's own injectable
     * constructor.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ToursViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ToursViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ToursViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters; the boolean is a placeholder.
      return true;
    }
  }
}
