/*
 * Registers RegistrationGateViewModel with Hilt in two halves that share the same class key.
 * BindsModule puts the instance into the ViewModelComponent's ViewModel map. KeyModule adds a true
 * entry to the ActivityRetainedComponent's key set, which records that this class can be created
 * before any ViewModelComponent exists. Removing either half breaks the lookup.
 */
package com.belvelix.realtor.registration_gate.presentation.viewmodel;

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

public final class RegistrationGateViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules.
   */
  private RegistrationGateViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistrationGateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegistrationGateViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationGateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
