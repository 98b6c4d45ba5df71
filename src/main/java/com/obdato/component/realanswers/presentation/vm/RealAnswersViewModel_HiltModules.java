/*
 * Lets Hilt's view model factory build RealAnswersViewModel. BindsModule adds it to the
 * class-keyed map the factory creates from. KeyModule puts the class into the key set that marks
 * it as a Hilt view model.
 */
package com.obdato.component.realanswers.presentation.vm;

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

public final class RealAnswersViewModel_HiltModules {
  private RealAnswersViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RealAnswersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RealAnswersViewModel vm);
  }

  /**
   * Installed in the activity-retained component, where the factory reads the key set before
   * creating a view model component.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RealAnswersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
