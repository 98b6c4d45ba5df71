/*
 * Supplies a singleton-scoped SharedPreferences by passing a Context to the
 * provideSharedPreferences method of SharedPreferencesModule.INSTANCE.
 */
package com.obdato.functional.property_business.data.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the singleton scope and the qualifier names that belong to this binding, including the
 * application-context qualifier that the Context parameter is expected to carry.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.belvelix.realtor_core.di.RecentListingStorePrefs",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public abstract class SharedPreferencesModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  public static SharedPreferences provideSharedPreferences(Context context) {
    // The module is reached through its static INSTANCE, so, unlike the other factories, no module
    // argument is needed. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.INSTANCE.provideSharedPreferences(context));
  }
}
