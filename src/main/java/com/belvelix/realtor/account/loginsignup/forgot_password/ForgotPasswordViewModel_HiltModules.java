/*
 * Registers ForgotPasswordViewModel with Hilt's view-model lookup through two modules. One binds
 * the class into the view-model map inside ViewModelComponent. The other adds a key-set entry
 * inside ActivityRetainedComponent.
 */
package com.belvelix.realtor.account.loginsignup.forgot_password;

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

public final class ForgotPasswordViewModel_HiltModules {
  /**
   * The constructor is private and the class has no state, so it is never instantiated and only
   * groups the two modules.
   */
  private ForgotPasswordViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the concrete view model to the ViewModel type under its class key, so the map hands it
     * out as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ForgotPasswordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ForgotPasswordViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ForgotPasswordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The map entry's key marks the class; this true value is the entry's constant value.
      return true;
    }
  }
}
