/*
 * Registers ClosableWebViewClientViewModel with Hilt's view-model lookup in two halves.
 * BindsModule puts the view model into a map keyed by its class inside the view-model component.
 * KeyModule adds the same class key to a key set in the activity-retained component. Both halves
 * use the same lazy class key, so renaming or removing one without the other leaves the key set
 * and the map out of step.
 */
package com.belvelix.realtor.myhome.viewModel;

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

public final class ClosableWebViewClientViewModel_HiltModules {
  private ClosableWebViewClientViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ClosableWebViewClientViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ClosableWebViewClientViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ClosableWebViewClientViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks the key as present in the set; the key is what matters.
      return true;
    }
  }
}
