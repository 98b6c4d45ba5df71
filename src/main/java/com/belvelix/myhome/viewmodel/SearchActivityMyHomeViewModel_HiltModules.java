/*
 * Registers SearchActivityMyHomeViewModel for Hilt injection. The instance goes into
 * ViewModelComponent's ViewModel map under its lazy class key. The same key goes into the Hilt
 * ViewModel key set held by ActivityRetainedComponent.
 */
package com.belvelix.myhome.viewmodel;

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

public final class SearchActivityMyHomeViewModel_HiltModules {
  private SearchActivityMyHomeViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchActivityMyHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchActivityMyHomeViewModel vm);
  }

  /**
   * The key set lives in ActivityRetainedComponent, where it can be read before any
   * ViewModelComponent exists.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SearchActivityMyHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
  }
}
