/*
 * Registers LayerMapViewModel with Hilt's view model factory. One module puts the instance into
 * the view model map, and the other puts its class into the key set that marks it as a Hilt view
 * model.
 */
package com.belvelix.functional.rdc_map.presentation.viewmodel;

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

public final class LayerMapViewModel_HiltModules {
  private LayerMapViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The class key is held as a name, so the entry does not load the view model class until it is
     * requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LayerMapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LayerMapViewModel vm);
  }

  /**
   * Lives in the activity-retained component so the factory knows the key before any view model
   * component exists.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(LayerMapViewModel.class)
    @HiltViewModelMap.KeySet
    static boolean provide() {
      return true;
    }
  }
}
