/*
 * Provides the Auth0 client by calling the module's createAuth0, which takes no other
 * dependencies. No scope is recorded for it.
 */
package com.obdato.functional.authentication.inject;

import com.auth0.android.Auth0;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public abstract class Auth0Module_ProvidesAuth0Client$rdc_auth_releaseFactory implements Factory<Auth0> {
    public static Auth0 provideAuth0Client(Auth0Module auth0Module) {
        // Throws if createAuth0 returns null.
        return Preconditions.checkNotNullFromProvides(auth0Module.createAuth0());
    }
}
