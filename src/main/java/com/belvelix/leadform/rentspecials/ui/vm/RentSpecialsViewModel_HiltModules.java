/*
 * Registers RentSpecialsViewModel with Hilt's view model lookup through two modules. Both use the
 * view model class as the map key.
 */
package com.belvelix.leadform.rentspecials.ui.vm;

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

public final class RentSpecialsViewModel_HiltModules {
  private RentSpecialsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class key to the key set in the activity-retained component; the boolean value only
     * marks membership.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RentSpecialsViewModel.class)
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

    /**
     * Puts the view model into the ViewModel map of the view model component under the same class
     * key, so the default factory can build it by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RentSpecialsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RentSpecialsViewModel vm);
  }
}
