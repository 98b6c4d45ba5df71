/*
 * Hands the settings data store to dependency injection by asking a BuildInfoModule instance for
 * it with the application context; the metadata marks the binding as singleton-scoped and
 * qualified by the application context.
 */
package com.belvelix.realtor_core.di;

import android.content.Context;

import com.belvelix.realtor_core.domain.SettingsDataStoreInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public abstract class BuildInfoModule_ProvideSettingsDataStoreFactory implements Factory<SettingsDataStoreInterface> {
  public static SettingsDataStoreInterface provideSettingsDataStore(BuildInfoModule instance,
      Context context) {
    // checkNotNullFromProvides throws instead of passing a null through, so a null from the module
    // fails here at the binding rather than later where the store is used.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsDataStore(context));
  }
}
