/*
 * Hooks PrivacyAndDataViewModel into Hilt with the same two-module layout used for the
 * notification settings view model: a binding into the ViewModelComponent map keyed lazily by
 * class, plus a true entry in the ActivityRetainedComponent key set.
 */
package com.belvelix.realtor.settings.viewmodel;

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

public final class PrivacyAndDataViewModel_HiltModules {
  private PrivacyAndDataViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * A binds method builds nothing itself; it makes the map entry an alias for the injectable
     * view model, so construction goes through that view model's own factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PrivacyAndDataViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PrivacyAndDataViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PrivacyAndDataViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
