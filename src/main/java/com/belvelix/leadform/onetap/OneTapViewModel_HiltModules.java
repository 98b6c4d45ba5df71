/*
 * Registers OneTapViewModel with Hilt's view model lookup in two parts. BindsModule, installed in
 * the ViewModelComponent, maps the class key to the view model instance. KeyModule, installed in
 * the ActivityRetainedComponent, adds the same key with value true to the key set that marks the
 * class as a Hilt view model.
 */
package com.belvelix.leadform.onetap;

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

public final class OneTapViewModel_HiltModules {
  private OneTapViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OneTapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OneTapViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OneTapViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
