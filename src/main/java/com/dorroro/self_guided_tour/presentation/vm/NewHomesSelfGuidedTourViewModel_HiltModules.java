/*
 * Registers NewHomesSelfGuidedTourViewModel with Hilt's view model support through two modules
 * keyed by the view model class. BindsModule lives in the view model component. It binds the
 * instance into the map that Hilt's view model factory reads, so the factory can build it.
 * KeyModule lives in the activity-retained component. It adds the same class key to the key set
 * that marks which classes are Hilt view models.
 */
package com.dorroro.self_guided_tour.presentation.vm;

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

public final class NewHomesSelfGuidedTourViewModel_HiltModules {
  /**
   * The private constructor keeps this class a namespace only, never instantiated.
   */
  private NewHomesSelfGuidedTourViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewHomesSelfGuidedTourViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewHomesSelfGuidedTourViewModel vm);
  }

  /**
   * Always returns true, so there is no runtime switch here.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(NewHomesSelfGuidedTourViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
