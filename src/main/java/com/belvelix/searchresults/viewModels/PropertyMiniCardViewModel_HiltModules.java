/*
 * Registers PropertyMiniCardViewModel with Hilt's view model lookup. BindsModule, in the view
 * model component, adds the instance to the class-keyed ViewModel map. KeyModule, in the
 * activity-retained component, adds the class to the key set that marks it as injectable.
 */
package com.belvelix.searchresults.viewModels;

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

public final class PropertyMiniCardViewModel_HiltModules {
  private PropertyMiniCardViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PropertyMiniCardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PropertyMiniCardViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PropertyMiniCardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set uses only the map key, so the value is a fixed true.
      return true;
    }
  }
}
