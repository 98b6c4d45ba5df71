/*
 * Registers MightAlsoLikeViewModel with Hilt's view model lookup. BindsModule, in the view model
 * component, maps the class key to the view model instance. KeyModule, in the activity-retained
 * component, adds the same class key to a key set with the value true, so the view model is known
 * without being built.
 */
package com.belvelix.leadform.viewmodel;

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

public final class MightAlsoLikeViewModel_HiltModules {
  private MightAlsoLikeViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MightAlsoLikeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MightAlsoLikeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MightAlsoLikeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
