/*
 * Registers PropertyNotesViewModel with Hilt's view model lookup in two parts. KeyModule adds the
 * class key, with a true value, to the HiltViewModelMap.KeySet map in the activity-retained
 * component. BindsModule maps the same key to the concrete view model, typed as ViewModel, in the
 * view model component. Both entries must name the same class for the lookup to find the binding.
 */
package com.belvelix.realtor.mylistings.property_notes;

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

public final class PropertyNotesViewModel_HiltModules {
  private PropertyNotesViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PropertyNotesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PropertyNotesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PropertyNotesViewModel vm);
  }
}
