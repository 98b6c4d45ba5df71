/*
 * Supplies a HomeBottomNavFeature by calling a MyHomeFeatureModule method with an
 * application-qualified Context.
 */
package com.belvelix.myhome;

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
public abstract class MyHomeFeatureModule_ProvideMyHomeBottomNavFeatureFactory implements Factory<HomeBottomNavFeature> {
  public static HomeBottomNavFeature provideInstance(MyHomeFeatureModule module,
      Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null feature from this factory.
    return Preconditions.checkNotNullFromProvides(module.provideMyHomeBottomNavFeature(context));
  }
}
