/*
 * Builds TokenAuthenticator objects for Dagger: create() wraps a Provider of ITokenManager, and
 * each get() resolves that provider and passes the result to newInstance(), which calls the
 * constructor.
 */
package com.belvelix.realtor.tokenmanagement.domain;

import com.belvelix.realtor.tokenmanagement.domain.tokenManager.ITokenManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope here is metadata only, because get() builds a new TokenAuthenticator on
 * every call. Any single-instance guarantee must therefore come from the component holding this
 * factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TokenAuthenticator_Factory implements Factory<TokenAuthenticator> {
  private final Provider<ITokenManager> tokenManagerProvider;

  private TokenAuthenticator_Factory(Provider<ITokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public TokenAuthenticator get() {
    return newInstance(tokenManagerProvider.get());
  }

  public static TokenAuthenticator_Factory create(Provider<ITokenManager> tokenManagerProvider) {
    return new TokenAuthenticator_Factory(tokenManagerProvider);
  }

  public static TokenAuthenticator newInstance(ITokenManager tokenManager) {
    return new TokenAuthenticator(tokenManager);
  }
}
