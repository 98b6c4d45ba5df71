/*
 * Builds IdentityGraphRepositoryImpl instances for a Dagger graph from three Providers held by the
 * factory. The static create wraps the providers in a factory. Each get call then delegates to
 * newInstance, which asks every provider for its current value. It passes networking, remote
 * config and dispatcher, in that order, to the repository constructor.
 */
package com.belvelix.repositories.account;

import com.belvelix.network.RDCNetworking;
import com.belvelix.realtor_core.experimentation.IExperimentationRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IdentityGraphRepositoryImpl_Factory implements Factory<IdentityGraphRepositoryImpl> {
  private final Provider<RDCNetworking> networking;

  private final Provider<IExperimentationRemoteConfig> experimentationRemoteConfig;

  private final Provider<CoroutineDispatcher> coroutineDispatcher;

  public IdentityGraphRepositoryImpl_Factory(Provider<RDCNetworking> networking,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfig,
      Provider<CoroutineDispatcher> coroutineDispatcher) {
    this.networking = networking;
    this.experimentationRemoteConfig = experimentationRemoteConfig;
    this.coroutineDispatcher = coroutineDispatcher;
  }

  @Override
  public IdentityGraphRepositoryImpl get() {
    // Each call constructs a fresh repository. Any reuse of the dependencies across calls depends
    // only on whatever scoping the providers apply.
    return newInstance(networking, experimentationRemoteConfig, coroutineDispatcher);
  }

  public static IdentityGraphRepositoryImpl_Factory create(Provider<RDCNetworking> networking,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfig,
      Provider<CoroutineDispatcher> coroutineDispatcher) {
    return new IdentityGraphRepositoryImpl_Factory(networking, experimentationRemoteConfig, coroutineDispatcher);
  }

  public static IdentityGraphRepositoryImpl newInstance(Provider<RDCNetworking> networking,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfig,
      Provider<CoroutineDispatcher> coroutineDispatcher) {
    // The Provider.get calls run left to right, so networking resolves before config and
    // dispatcher. The argument order must match the constructor's parameter order.
    return new IdentityGraphRepositoryImpl(networking.get(), experimentationRemoteConfig.get(), coroutineDispatcher.get());
  }
}
