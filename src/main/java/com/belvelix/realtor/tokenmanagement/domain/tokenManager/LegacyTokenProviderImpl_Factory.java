/*
 * Produces LegacyTokenProviderImpl objects from a single ITokenManager provider: create() stores
 * the provider, and every get() resolves it and hands the result to newInstance().
 */
package com.belvelix.realtor.tokenmanagement.domain.tokenManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded and nothing here caches, so each get() yields a distinct
 * LegacyTokenProviderImpl. The ITokenManager inside may still be shared if its own binding is
 * scoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LegacyTokenProviderImpl_Factory implements Factory<LegacyTokenProviderImpl> {
  private final Provider<ITokenManager> tokenManagerProvider;

  private LegacyTokenProviderImpl_Factory(Provider<ITokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public LegacyTokenProviderImpl get() {
    return newInstance(tokenManagerProvider.get());
  }

  public static LegacyTokenProviderImpl_Factory create(
      Provider<ITokenManager> tokenManagerProvider) {
    return new LegacyTokenProviderImpl_Factory(tokenManagerProvider);
  }

  public static LegacyTokenProviderImpl newInstance(ITokenManager tokenManager) {
    return new LegacyTokenProviderImpl(tokenManager);
  }
}
