/*
 * Registers SearchPanelViewModel with Hilt's view-model lookup through two Dagger modules inside
 * an outer class that cannot be instantiated. BindsModule, in ViewModelComponent, maps the view
 * model under its class key; KeyModule, in ActivityRetainedComponent, adds that key to the Hilt
 * view-model key set.
 */
package com.belvelix.realtor.search.panel.viewmodel;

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

public final class SearchPanelViewModel_HiltModules {
  private SearchPanelViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchPanelViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchPanelViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchPanelViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is the constant true; the map entry itself records the key.
      return true;
    }
  }
}
