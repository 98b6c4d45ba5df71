/*
 * Creates the Auth0Config binding from a Context by delegating to the module's createAuth0Config.
 * The ApplicationContext qualifier metadata means the Context injected here is the application
 * context, not an activity's.
 */
package com.obdato.functional.authentication.inject;

import android.content.Context;

import com.obdato.functional.authentication.data.source.remote.auth0.model.Auth0Config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public abstract class Auth0Module_ProvidesAuth0Config$rdc_auth_releaseFactory implements Factory<Auth0Config> {
    public static Auth0Config provideAuth0Config(Auth0Module auth0Module, Context context) {
        // Throws if createAuth0Config returns null.
        return Preconditions.checkNotNullFromProvides(auth0Module.createAuth0Config(context));
    }
}
