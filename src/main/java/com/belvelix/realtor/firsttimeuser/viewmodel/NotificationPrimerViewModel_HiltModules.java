/*
 * Registers NotificationPrimerViewModel with Hilt's view model lookup through two map entries,
 * both keyed by the view model class. KeyModule adds the class to the key set in the
 * activity-retained component, and BindsModule maps the same key to the injected instance in the
 * view model component.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel;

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

public final class NotificationPrimerViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated; it only groups the two
   * nested modules.
   */
  private NotificationPrimerViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationPrimerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value carries no data; only the presence of the class key in the key-set map
      // matters.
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
    @LazyClassKey(NotificationPrimerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NotificationPrimerViewModel viewModel);
  }
}
