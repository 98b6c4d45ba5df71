/*
 * Assembles a WebAuthProvider.Builder for Auth0 web login from three inputs: the Auth0 client, the
 * ISettings object and the Auth0Config. The Auth0 and Auth0Config arguments are the values that
 * provideAuth0Client and provideAuth0Config supply, so both must resolve before this builder can
 * be produced.
 */
package com.obdato.functional.authentication.inject;

import com.auth0.android.Auth0;
import com.auth0.android.provider.WebAuthProvider;
import com.belvelix.realtor_core.settings.ISettings;
import com.obdato.functional.authentication.data.source.remote.auth0.model.Auth0Config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public abstract class Auth0Module_ProvidesAuth0LoginBuilder$rdc_auth_releaseFactory implements Factory<WebAuthProvider.Builder> {
    public static WebAuthProvider.Builder provideAuth0LoginBuilder(Auth0Module auth0Module, Auth0 auth0, ISettings iSettings, Auth0Config auth0Config) {
        // A null builder from createWebAuthProviderBuilder throws here.
        return Preconditions.checkNotNullFromProvides(auth0Module.createWebAuthProviderBuilder(auth0, iSettings, auth0Config));
    }
}
