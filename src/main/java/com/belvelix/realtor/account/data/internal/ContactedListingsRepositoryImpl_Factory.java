/*
 * Builds ContactedListingsRepositoryImpl objects for the Dagger graph. create stores a networking
 * provider and a tracker provider. Each get() reads one instance from each provider and hands both
 * to newInstance, which calls the repository constructor. The static newInstance also lets code
 * build the repository directly from objects it already has.
 */
package com.belvelix.realtor.account.data.internal;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.network.RDCNetworking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactedListingsRepositoryImpl_Factory implements Factory<ContactedListingsRepositoryImpl> {
  private final Provider<RDCNetworking> networkManagerProvider;

  private final Provider<RDCTrackerManager> rdcTrackerManagerProvider;

  private ContactedListingsRepositoryImpl_Factory(Provider<RDCNetworking> networkManagerProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.rdcTrackerManagerProvider = rdcTrackerManagerProvider;
  }

  @Override
  public ContactedListingsRepositoryImpl get() {
    // A new repository is built on every call, and the empty ScopeMetadata means this factory
    // caches nothing.
    return newInstance(networkManagerProvider.get(), rdcTrackerManagerProvider.get());
  }

  public static ContactedListingsRepositoryImpl_Factory create(
      Provider<RDCNetworking> networkManagerProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider) {
    return new ContactedListingsRepositoryImpl_Factory(networkManagerProvider, rdcTrackerManagerProvider);
  }

  public static ContactedListingsRepositoryImpl newInstance(RDCNetworking networkManager,
      RDCTrackerManager rdcTrackerManager) {
    return new ContactedListingsRepositoryImpl(networkManager, rdcTrackerManager);
  }
}
