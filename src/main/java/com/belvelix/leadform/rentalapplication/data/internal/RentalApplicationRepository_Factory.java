/*
 * Supplies RentalApplicationRepository instances for injection. create wraps an RDCNetworking
 * provider in a new factory. Each get call asks that provider for a networking object and passes
 * it to newInstance, which calls the repository constructor.
 */
package com.belvelix.leadform.rentalapplication.data.internal;

import com.belvelix.network.RDCNetworking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RentalApplicationRepository_Factory implements Factory<RentalApplicationRepository> {
  private final Provider<RDCNetworking> networkManagerProvider;

  public RentalApplicationRepository_Factory(Provider<RDCNetworking> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public RentalApplicationRepository get() {
    // The scope metadata is empty and nothing is cached, so every get builds a new repository.
    // Whether the networking object is shared depends only on the provider.
    return newInstance(networkManagerProvider.get());
  }

  public static RentalApplicationRepository_Factory create(
      Provider<RDCNetworking> networkManagerProvider) {
    return new RentalApplicationRepository_Factory(networkManagerProvider);
  }

  public static RentalApplicationRepository newInstance(RDCNetworking networkManager) {
    return new RentalApplicationRepository(networkManager);
  }
}
