/*
 * Lets Hilt's view-model factory create RemoveAgentViewModel. The key set entry from KeyModule
 * tells the factory the class is Hilt-managed, and the map entry from BindsModule yields the
 * instance per view-model component.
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

public final class RemoveAgentViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the two nested modules.
   */
  private RemoveAgentViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; Dagger forwards this map value to the constructor binding of
     * RemoveAgentViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RemoveAgentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RemoveAgentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RemoveAgentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
