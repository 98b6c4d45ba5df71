/*
 * Dagger factory that builds SettingsDataStoreImpl from the application Context. create() stores a
 * Context provider, and get() pulls a Context from it on each call and hands it to newInstance,
 * which calls the constructor.
 */
package com.belvelix.realtor_core.settings;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SettingsDataStoreImpl_Factory implements Factory<SettingsDataStoreImpl> {
  private final Provider<Context> contextProvider;

  private SettingsDataStoreImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsDataStoreImpl get() {
    // Builds a fresh instance on every call, because no caching happens here.
    return newInstance(contextProvider.get());
  }

  public static SettingsDataStoreImpl_Factory create(Provider<Context> contextProvider) {
    return new SettingsDataStoreImpl_Factory(contextProvider);
  }

  public static SettingsDataStoreImpl newInstance(Context context) {
    return new SettingsDataStoreImpl(context);
  }
}
