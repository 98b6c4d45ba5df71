/*
 * Builds the hub's HomeBottomNavFeature from an application Context. Unlike the factories that
 * call a module INSTANCE, it calls a HubFeatureModule instance passed in. Its empty @ScopeMetadata
 * means each request builds a new feature, and a null result throws.
 */
package com.obdato.hub;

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
public abstract class HubFeatureModule_ProvideHubBottomNavFeatureFactory implements Factory<HomeBottomNavFeature> {
  public static HomeBottomNavFeature provideHubBottomNavFeature(HubFeatureModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideHubBottomNavFeature(context));
  }
}
