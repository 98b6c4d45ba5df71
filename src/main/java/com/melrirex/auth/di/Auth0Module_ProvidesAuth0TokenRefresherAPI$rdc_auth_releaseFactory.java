/*
 * Dagger Factory type for an AuthenticationAPIClient. The static proxy method asks the given
 * Auth0Module to create one from the Auth0 client.
 */
package com.melrirex.auth.di;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class Auth0Module_ProvidesAuth0TokenRefresherAPI$rdc_auth_releaseFactory implements Factory<AuthenticationAPIClient> {
  public static AuthenticationAPIClient proxyProvidesAuth0TokenRefresherAPI(Auth0Module instance,
      Auth0 auth0) {
    // A null result from createAuthenticationApiClient throws NullPointerException here instead of
    // being provided.
    return Preconditions.checkNotNullFromProvides(instance.createAuthenticationApiClient(auth0));
  }
}
