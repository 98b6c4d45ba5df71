/*
 * Creates ClaimedHomeRepositoryImpl objects on demand for Dagger. The factory keeps four
 * providers: user store, networking, tracker manager and IO dispatcher. Each get call pulls one
 * value from every provider and passes them to newInstance, which calls the constructor. create
 * only wraps the providers, and no dependency is resolved until get runs.
 */
package com.belvelix.realtor.firsttimeuser.data.repository.internal;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.network.RDCNetworking;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata marks the dispatcher dependency as the one bound under IoDispatcher, so
 * the graph supplies that binding for ioDispatcherProvider.
 */
@ScopeMetadata
@QualifierMetadata("com.belvelix.realtor_core.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ClaimedHomeRepositoryImpl_Factory implements Factory<ClaimedHomeRepositoryImpl> {
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<RDCNetworking> rdcNetworkingProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  // Supplies the IO-qualified dispatcher and is read only when get builds a repository.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ClaimedHomeRepositoryImpl_Factory(Provider<IUserStore> userStoreProvider,
      Provider<RDCNetworking> rdcNetworkingProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userStoreProvider = userStoreProvider;
    this.rdcNetworkingProvider = rdcNetworkingProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ClaimedHomeRepositoryImpl get() {
    // Values are passed to newInstance by position, so their order has to match its parameter
    // list: user store, networking, tracker manager, then dispatcher.
    return newInstance(userStoreProvider.get(), rdcNetworkingProvider.get(), trackerManagerProvider.get(), ioDispatcherProvider.get());
  }

  public static ClaimedHomeRepositoryImpl_Factory create(
      Provider<IUserStore> userStoreProvider, Provider<RDCNetworking> rdcNetworkingProvider,
      Provider<RDCTrackerManager> trackerManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Stores the providers without calling them, so building the factory resolves nothing in the
    // graph.
    return new ClaimedHomeRepositoryImpl_Factory(userStoreProvider, rdcNetworkingProvider, trackerManagerProvider, ioDispatcherProvider);
  }

  // Static, so tests or other factories can build the repository from plain values without any
  // providers.
  public static ClaimedHomeRepositoryImpl newInstance(IUserStore userStore,
      RDCNetworking rdcNetworking, RDCTrackerManager trackerManager,
      CoroutineDispatcher ioDispatcher) {
    return new ClaimedHomeRepositoryImpl(userStore, rdcNetworking, trackerManager, ioDispatcher);
  }
}
