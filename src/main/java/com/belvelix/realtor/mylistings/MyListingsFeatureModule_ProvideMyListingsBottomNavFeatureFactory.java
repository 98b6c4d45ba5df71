/*
 * Supplies the home-screen bottom-navigation feature for my listings by delegating to
 * MyListingsFeatureModule with a Context. create stores the module and a Context provider. Each
 * get() pulls a Context from the provider and routes both through the static
 * provideMyListingsBottomNavFeature, which a component holding a Context can also call directly.
 */
package com.belvelix.realtor.mylistings;

import android.content.Context;

import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that the Context dependency is bound under Hilt's
 * ApplicationContext qualifier, so contextProvider yields the application context.
 */
@ScopeMetadata
@QualifierMetadata({
        "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class MyListingsFeatureModule_ProvideMyListingsBottomNavFeatureFactory implements Factory<HomeBottomNavFeature> {
  private final MyListingsFeatureModule module;

  private final Provider<Context> contextProvider;

  private MyListingsFeatureModule_ProvideMyListingsBottomNavFeatureFactory(
      MyListingsFeatureModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeBottomNavFeature get() {
    return provideMyListingsBottomNavFeature(module, contextProvider.get());
  }

  public static MyListingsFeatureModule_ProvideMyListingsBottomNavFeatureFactory create(
      MyListingsFeatureModule module, Provider<Context> contextProvider) {
    return new MyListingsFeatureModule_ProvideMyListingsBottomNavFeatureFactory(module, contextProvider);
  }

  public static HomeBottomNavFeature provideMyListingsBottomNavFeature(
      MyListingsFeatureModule instance, Context context) {
    // If the module method returns null, this check throws a NullPointerException instead of
    // passing the null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMyListingsBottomNavFeature(context));
  }
}
