/*
 * Supplies the For You home bottom-nav feature for injection by asking a ForYouFeatureModule
 * instance to build it from the application-qualified context.
 */
package com.obdato.foryou;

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
public abstract class ForYouFeatureModule_ProvideForYouBottomNavFeatureFactory implements Factory<HomeBottomNavFeature> {
  public static HomeBottomNavFeature provideForYouBottomNavFeature(ForYouFeatureModule instance,
      Context context) {
    // checkNotNullFromProvides fails at once if the module returns null, so a null feature never
    // reaches consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideForYouBottomNavFeature(context));
  }
}
