/*
 * Registers NotesSectionViewModel with Hilt's view-model factory in two halves. KeyModule adds its
 * class to the key set that the factory checks first, and BindsModule then supplies the instance
 * inside the view-model component.
 */
package com.obdato.functional.agent.presentation.viewmodel;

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

public final class NotesSectionViewModel_HiltModules {
  private NotesSectionViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NotesSectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NotesSectionViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(NotesSectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }

    /**
     * Returns true unconditionally and plays no part in the map entry provided above.
     */
    public static boolean isEnabled() {
      return true;
    }
  }
}
