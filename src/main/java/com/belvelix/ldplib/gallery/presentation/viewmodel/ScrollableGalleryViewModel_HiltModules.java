/*
 * Registers ScrollableGalleryViewModel with Hilt's view model factory in two parts. BindsModule,
 * installed in the ViewModelComponent, puts the injected instance into the HiltViewModelMap under
 * its class key. KeyModule, installed in the ActivityRetainedComponent, adds the same class key to
 * the key set, which the factory consults to decide that it creates this view model.
 */
package com.belvelix.ldplib.gallery.presentation.viewmodel;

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

public final class ScrollableGalleryViewModel_HiltModules {
  private ScrollableGalleryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * LazyClassKey keys the entry by class name, so the view model class is loaded only when its
     * entry is used.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ScrollableGalleryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScrollableGalleryViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ScrollableGalleryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
