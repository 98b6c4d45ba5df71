/*
 * Gives Hilt both halves it needs for RCSAgentsViewModel. A ViewModelComponent binding puts the
 * instance into the ViewModel map. An ActivityRetainedComponent entry puts the same lazy class key
 * into the key set.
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

public final class RCSAgentsViewModel_HiltModules {
  private RCSAgentsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RCSAgentsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RCSAgentsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RCSAgentsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
  }
}
