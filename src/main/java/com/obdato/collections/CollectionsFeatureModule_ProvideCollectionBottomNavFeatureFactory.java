/*
 * Exposes the collections bottom-nav feature to Dagger only through a static method; the class is
 * abstract and defines no get(), so it cannot be instantiated directly.
 */
package com.obdato.collections;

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
public abstract class CollectionsFeatureModule_ProvideCollectionBottomNavFeatureFactory implements Factory<HomeBottomNavFeature> {
  public static HomeBottomNavFeature provideCollectionBottomNavFeature(
      CollectionsFeatureModule instance, Context context) {
    // Rejects a null feature with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCollectionBottomNavFeature(context));
  }
}
