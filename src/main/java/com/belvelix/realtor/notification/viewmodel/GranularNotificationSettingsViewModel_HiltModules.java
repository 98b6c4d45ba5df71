/*
 * Registers GranularNotificationSettingsViewModel with Hilt's view model map in two halves that
 * share the same class key. KeyModule, installed in the activity-retained component, adds the
 * class to the HiltViewModelMap.KeySet map. BindsModule, installed in the view model component,
 * binds the concrete view model as a ViewModel under that key. The private constructors stop
 * anyone from creating these holder classes.
 */
package com.belvelix.realtor.notification.viewmodel;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GranularNotificationSettingsViewModel_HiltModules {
  private GranularNotificationSettingsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GranularNotificationSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The class key carries the registration, and true is the map value stored for it.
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
    @LazyClassKey(GranularNotificationSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GranularNotificationSettingsViewModel GranularNotificationSettingsViewModel);
  }
}
