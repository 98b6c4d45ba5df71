/*
 * Registers FloorPlansViewModel with Hilt. The view model component gets a map entry binding the
 * class key to the view model, and the activity-retained component gets the same key in the set
 * Hilt's factory checks before building it.
 */
package com.belvelix.ldplib.card.floorplans;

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

public final class FloorPlansViewModel_HiltModules {
  private FloorPlansViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FloorPlansViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FloorPlansViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    /**
     * Returning true only adds the key to the set; only the key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FloorPlansViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
