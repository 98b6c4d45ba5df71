/*
 * Static entry point that has a DiscoverFeatureModule build the home-screen bottom-navigation
 * feature for Discover from an application-qualified Context. The binding has no scope, so each
 * injection calls the module again rather than reusing a cached feature.
 */
package com.belvelix.discover;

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
public abstract class DiscoverFeatureModule_ProvideDiscoverBottomNavFeatureFactory implements Factory<HomeBottomNavFeature> {
  public static HomeBottomNavFeature provideDiscoverBottomNavFeature(DiscoverFeatureModule instance,
      Context context) {
    // Both the module instance and the Context come from the caller, and a null feature throws
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDiscoverBottomNavFeature(context));
  }
}
