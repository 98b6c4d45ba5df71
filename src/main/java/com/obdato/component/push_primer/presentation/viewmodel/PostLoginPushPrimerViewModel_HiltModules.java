/*
 * Makes PostLoginPushPrimerViewModel creatable by Hilt's view model factory. BindsModule maps the
 * view model's class to the view model itself. KeyModule adds the class to the key set the factory
 * checks to decide whether to handle a requested class.
 */
package com.obdato.component.push_primer.presentation.viewmodel;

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

public final class PostLoginPushPrimerViewModel_HiltModules {
  private PostLoginPushPrimerViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PostLoginPushPrimerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PostLoginPushPrimerViewModel vm);
  }

  /**
   * Lives in the activity-retained component, so the key set is available before any view model
   * component is created.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PostLoginPushPrimerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
