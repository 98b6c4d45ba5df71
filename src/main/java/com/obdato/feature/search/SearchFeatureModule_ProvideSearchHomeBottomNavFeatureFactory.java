/*
 * Exposes a static helper that asks a SearchFeatureModule for the search bottom-navigation
 * feature, passing it the Context marked by the application-context qualifier.
 */
package com.obdato.feature.search;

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
public abstract class SearchFeatureModule_ProvideSearchHomeBottomNavFeatureFactory implements Factory<HomeBottomNavFeature> {
  public static HomeBottomNavFeature provideSearchHomeBottomNavFeature(
      SearchFeatureModule instance, Context context) {
    // Wraps the module's result so that a null from the provider method fails at once instead of
    // entering the dependency graph.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchHomeBottomNavFeature(context));
  }
}
