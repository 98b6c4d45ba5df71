/*
 * Registers RCSTrackingEventViewModel with Hilt's view model map through two Dagger modules keyed
 * by the same lazy class key. BindsModule, in ViewModelComponent, maps the key to the view model
 * instance. KeyModule, in ActivityRetainedComponent, puts the key into the HiltViewModelMap key
 * set.
 */
package com.belvelix.leadform.realchoiceselling.presentation.viewmodel;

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

public final class RCSTrackingEventViewModel_HiltModules {
  private RCSTrackingEventViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger fills this abstract binding from RCSTrackingEventViewModel's injectable constructor
     * and exposes it as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RCSTrackingEventViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RCSTrackingEventViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The map key is what marks the class; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RCSTrackingEventViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
