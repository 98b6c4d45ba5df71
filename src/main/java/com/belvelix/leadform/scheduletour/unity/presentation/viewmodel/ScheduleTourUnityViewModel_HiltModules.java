/*
 * Two Hilt modules register ScheduleTourUnityViewModel under its class key. BindsModule, installed
 * in the view-model component, puts the instance into the Hilt view model map. KeyModule,
 * installed in the activity-retained component, adds only the key with a true marker to the key
 * set.
 */
package com.belvelix.leadform.scheduletour.unity.presentation.viewmodel;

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

public final class ScheduleTourUnityViewModel_HiltModules {
  private ScheduleTourUnityViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScheduleTourUnityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScheduleTourUnityViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScheduleTourUnityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; the map key carries the information.
      return true;
    }
  }
}
