/*
 * Registers RegistrationViewModel with Hilt's view model lookup in two halves. BindsModule,
 * installed in ViewModelComponent, puts the view model into a map keyed by its class and typed as
 * ViewModel. KeyModule, installed in ActivityRetainedComponent, adds the same class key to the key
 * set that marks which classes Hilt can create. Both halves use LazyClassKey, so the key is
 * carried as the class name string.
 */
package com.belvelix.realtor.account.loginsignup;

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

public final class RegistrationViewModel_HiltModules {
  /**
   * The private constructor keeps this grouping class from being instantiated; it only holds the
   * two nested modules.
   */
  private RegistrationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistrationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegistrationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
