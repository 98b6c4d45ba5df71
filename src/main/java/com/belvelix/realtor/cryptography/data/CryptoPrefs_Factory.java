/*
 * Creates CryptoPrefs objects from the application Context, an IUserStore and an
 * RDCTrackerManager. The three Providers are stored at construction and asked for values only
 * inside get(), in constructor-argument order, so nothing is resolved until an instance is
 * requested. With no scope recorded, each get() returns a new CryptoPrefs.
 */
package com.belvelix.realtor.cryptography.data;

import android.content.Context;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CryptoPrefs_Factory implements Factory<CryptoPrefs> {
  private final Provider<Context> contextProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<RDCTrackerManager> rdcTrackerManagerProvider;

  public CryptoPrefs_Factory(Provider<Context> contextProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider) {
    this.contextProvider = contextProvider;
    this.userStoreProvider = userStoreProvider;
    this.rdcTrackerManagerProvider = rdcTrackerManagerProvider;
  }

  @Override
  public CryptoPrefs get() {
    // Each call resolves all three providers again, so a provider that itself creates objects
    // yields fresh dependencies for every CryptoPrefs.
    return newInstance(contextProvider.get(), userStoreProvider.get(), rdcTrackerManagerProvider.get());
  }

  public static CryptoPrefs_Factory create(Provider<Context> contextProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider) {
    return new CryptoPrefs_Factory(contextProvider, userStoreProvider, rdcTrackerManagerProvider);
  }

  public static CryptoPrefs newInstance(Context context, IUserStore userStore,
      RDCTrackerManager rdcTrackerManager) {
    return new CryptoPrefs(context, userStore, rdcTrackerManager);
  }
}
