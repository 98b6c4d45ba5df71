/*
 * Registers CommunityHomesAvailableViewModel with Hilt under one lazy class key: BindsModule adds
 * it to the view model map in the view model component, and KeyModule adds the same key to the
 * activity-retained key set that tells Hilt's view model factory it can build this class.
 */
package com.belvelix.ldplib.card.communityhomesavailable.vm;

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

public final class CommunityHomesAvailableViewModel_HiltModules {
  private CommunityHomesAvailableViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CommunityHomesAvailableViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CommunityHomesAvailableViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    /**
     * The true value carries nothing; only the presence of the key counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CommunityHomesAvailableViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
