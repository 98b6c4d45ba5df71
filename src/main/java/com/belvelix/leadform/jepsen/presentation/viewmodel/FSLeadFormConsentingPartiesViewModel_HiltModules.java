/*
 * Registers FSLeadFormConsentingPartiesViewModel with Hilt's view model support through two
 * modules. One binds the class into the view model map in the view model component, and the other
 * marks its class key as present in the activity-retained component.
 */
package com.belvelix.leadform.jepsen.presentation.viewmodel;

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

public final class FSLeadFormConsentingPartiesViewModel_HiltModules {
  private FSLeadFormConsentingPartiesViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the view model class, so a lookup by that class returns the injected instance
     * as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FSLeadFormConsentingPartiesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FSLeadFormConsentingPartiesViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FSLeadFormConsentingPartiesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
