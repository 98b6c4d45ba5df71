/*
 * Adapts AccountFeatureModule.provideMoreBottomNavFeature into a Factory of HomeBottomNavFeature.
 * The factory keeps the module instance and a Provider of the application-qualified Context. Each
 * get() resolves the context and calls the module method, rejecting a null result.
 */
package com.belvelix.realtor.bottombarnavigation;

import android.content.Context;

import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AccountFeatureModule_ProvideMoreBottomNavFeatureFactory implements Factory<HomeBottomNavFeature> {
  private final AccountFeatureModule module;

  private final Provider<Context> contextProvider;

  private AccountFeatureModule_ProvideMoreBottomNavFeatureFactory(AccountFeatureModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeBottomNavFeature get() {
    return provideMoreBottomNavFeature(module, contextProvider.get());
  }

  public static AccountFeatureModule_ProvideMoreBottomNavFeatureFactory create(
      AccountFeatureModule module, Provider<Context> contextProvider) {
    return new AccountFeatureModule_ProvideMoreBottomNavFeatureFactory(module, contextProvider);
  }

  public static HomeBottomNavFeature provideMoreBottomNavFeature(AccountFeatureModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    // A null feature therefore fails here, at creation, rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideMoreBottomNavFeature(context));
  }
}
