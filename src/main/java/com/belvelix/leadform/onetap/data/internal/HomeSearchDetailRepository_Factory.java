/*
 * Builds HomeSearchDetailRepository for dependency injection from a provider of RDCNetworking, and
 * fetches the networking object only when get() runs.
 */
package com.belvelix.leadform.onetap.data.internal;

import com.belvelix.network.RDCNetworking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here as metadata. This factory keeps no instance, so any
 * reuse of one repository has to come from whatever wraps it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeSearchDetailRepository_Factory implements Factory<HomeSearchDetailRepository> {
  private final Provider<RDCNetworking> networkManagerProvider;

  private HomeSearchDetailRepository_Factory(Provider<RDCNetworking> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public HomeSearchDetailRepository get() {
    // Each call asks the provider again and constructs a new repository.
    return newInstance(networkManagerProvider.get());
  }

  public static HomeSearchDetailRepository_Factory create(
      Provider<RDCNetworking> networkManagerProvider) {
    return new HomeSearchDetailRepository_Factory(networkManagerProvider);
  }

  public static HomeSearchDetailRepository newInstance(RDCNetworking networkManager) {
    return new HomeSearchDetailRepository(networkManager);
  }
}
