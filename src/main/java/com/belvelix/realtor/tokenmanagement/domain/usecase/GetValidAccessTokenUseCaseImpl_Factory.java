/*
 * Builds GetValidAccessTokenUseCaseImpl around a TempAuthRewriteTokenManagerBridge: create()
 * stores the bridge provider, get() resolves it on each call, and newInstance() passes it to the
 * constructor.
 */
package com.belvelix.realtor.tokenmanagement.domain.usecase;

import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge;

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
public final class GetValidAccessTokenUseCaseImpl_Factory implements Factory<GetValidAccessTokenUseCaseImpl> {
  // Typed as the bridge interface, so the implementation that arrives depends on the component's
  // binding. With no scope recorded, each get() builds a new use case, while the bridge itself may
  // be reused.
  private final Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider;

  private GetValidAccessTokenUseCaseImpl_Factory(
      Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider) {
    this.bridgeProvider = bridgeProvider;
  }

  @Override
  public GetValidAccessTokenUseCaseImpl get() {
    return newInstance(bridgeProvider.get());
  }

  public static GetValidAccessTokenUseCaseImpl_Factory create(
      Provider<TempAuthRewriteTokenManagerBridge> bridgeProvider) {
    return new GetValidAccessTokenUseCaseImpl_Factory(bridgeProvider);
  }

  public static GetValidAccessTokenUseCaseImpl newInstance(
      TempAuthRewriteTokenManagerBridge bridge) {
    return new GetValidAccessTokenUseCaseImpl(bridge);
  }
}
