/*
 * Builds the AuthenticationAPIClient binding by passing an Auth0 instance to the module's
 * createAuthenticationClient. The Singleton scope metadata records that one client is kept and
 * shared instead of being rebuilt for each request.
 */
package com.obdato.functional.authentication.inject;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public abstract class Auth0Module_ProvidesAuth0AuthenticationApiClient$rdc_auth_releaseFactory implements Factory<AuthenticationAPIClient> {
    public static AuthenticationAPIClient provideAuthenticationApiClient(Auth0Module auth0Module, Auth0 auth0) {
        // A null result from the module throws here, so injection fails early instead of handing
        // out null.
        return Preconditions.checkNotNullFromProvides(auth0Module.createAuthenticationClient(auth0));
    }
}
