/*
 * Registers ValuePropViewModel with Hilt's view-model lookup through two modules. BindsModule,
 * installed in the ViewModelComponent, puts the instance into a map of ViewModel values keyed
 * lazily by class. KeyModule, installed in the ActivityRetainedComponent, puts true into the
 * matching key-set map, so the class is listed as injectable before any instance exists.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class ValuePropViewModel_HiltModules {
  private ValuePropViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ValuePropViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ValuePropViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ValuePropViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
