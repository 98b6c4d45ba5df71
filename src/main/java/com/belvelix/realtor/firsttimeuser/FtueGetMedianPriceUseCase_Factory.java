/*
 * Dagger factory that builds a fresh FtueGetMedianPriceUseCase on each get call. It fetches the
 * networking dependency from its provider at that moment, so nothing is cached between calls.
 */
package com.belvelix.realtor.firsttimeuser;

import com.belvelix.network.RDCNetworking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FtueGetMedianPriceUseCase_Factory implements Factory<FtueGetMedianPriceUseCase> {
  /**
   * Read only in get, so the dependency is resolved lazily and once per call.
   */
  private final Provider<RDCNetworking> rdcNetworkingProvider;

  public FtueGetMedianPriceUseCase_Factory(Provider<RDCNetworking> rdcNetworkingProvider) {
    this.rdcNetworkingProvider = rdcNetworkingProvider;
  }

  @Override
  public FtueGetMedianPriceUseCase get() {
    return newInstance(rdcNetworkingProvider.get());
  }

  /**
   * Only wraps the provider, without calling it.
   */
  public static FtueGetMedianPriceUseCase_Factory create(
      Provider<RDCNetworking> rdcNetworkingProvider) {
    return new FtueGetMedianPriceUseCase_Factory(rdcNetworkingProvider);
  }

  /**
   * Lets callers that already hold a networking instance build the use case without a provider.
   */
  public static FtueGetMedianPriceUseCase newInstance(RDCNetworking rdcNetworking) {
    return new FtueGetMedianPriceUseCase(rdcNetworking);
  }
}
