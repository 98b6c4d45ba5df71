/*
 * Registers EnvironmentRiskFragmentViewModel with Hilt's view model support through two Dagger
 * modules. BindsModule puts the view model into the class-keyed map in the view model component,
 * so the factory can build it. KeyModule adds the same class key to the key set in the
 * activity-retained component, which marks the class as a Hilt view model.
 */
package com.belvelix.ldplib.card.neighbourhood;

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

public final class EnvironmentRiskFragmentViewModel_HiltModules {
  /**
   * The private constructor keeps the class from being instantiated; it only holds the two
   * modules.
   */
  private EnvironmentRiskFragmentViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EnvironmentRiskFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EnvironmentRiskFragmentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(EnvironmentRiskFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the value is always true.
      return true;
    }
  }
}
