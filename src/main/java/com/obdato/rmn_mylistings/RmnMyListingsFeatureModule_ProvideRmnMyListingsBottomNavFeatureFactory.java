/*
 * Supplies the bottom navigation feature for the my-listings screen by calling the module's
 * provide method with a Context, which the qualifier metadata marks as the application context. If
 * that method returns null, checkNotNullFromProvides throws instead of passing null on.
 */
package com.obdato.rmn_mylistings;

import android.content.Context;

import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public abstract class RmnMyListingsFeatureModule_ProvideRmnMyListingsBottomNavFeatureFactory implements Factory<HomeBottomNavFeature> {
  public static HomeBottomNavFeature provideRmnMyListingsBottomNavFeature(
      RmnMyListingsFeatureModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideRmnMyListingsBottomNavFeature(context));
  }
}
