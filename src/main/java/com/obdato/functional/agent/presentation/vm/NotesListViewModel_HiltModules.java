/*
 * Registers NotesListViewModel with Hilt's view-model factory. KeyModule puts its class into the
 * key set the factory checks, and BindsModule maps that same class key to the instance in the
 * view-model component.
 */
package com.obdato.functional.agent.presentation.vm;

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

public final class NotesListViewModel_HiltModules {
  private NotesListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger aliases the injectable NotesListViewModel as a ViewModel map value; this method never
     * runs.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NotesListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NotesListViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    /**
     * Keyed by class name, so the class stays unloaded until a lookup needs it.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NotesListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
