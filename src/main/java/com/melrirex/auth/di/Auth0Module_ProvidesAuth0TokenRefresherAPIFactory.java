/*
 * Provides the AuthenticationAPIClient that Auth0Module builds from the Auth0 instance, its only
 * dependency. It takes no Context, so its qualifier metadata names no qualifier, unlike the other
 * three factories here.
 */
package com.melrirex.auth.di;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Auth0Module_ProvidesAuth0TokenRefresherAPIFactory implements Factory<AuthenticationAPIClient> {
  private final Auth0Module module;

  private final Provider<Auth0> auth0Provider;

  public Auth0Module_ProvidesAuth0TokenRefresherAPIFactory(Auth0Module module,
      Provider<Auth0> auth0Provider) {
    this.module = module;
    this.auth0Provider = auth0Provider;
  }

  @Override
  public AuthenticationAPIClient get() {
    // Fetches the Auth0 instance anew on every call and passes it straight to the module.
    return provideAuth0TokenRefresherAPI(module, auth0Provider.get());
  }

  public static AuthenticationAPIClient provideAuth0TokenRefresherAPI(Auth0Module instance,
      Auth0 auth0) {
    // A null client from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesAuth0TokenRefresherAPI(auth0));
  }
}
