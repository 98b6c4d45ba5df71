/*
 * Produces the AuthenticationApi by handing an AuthenticationNetworkClientFactory to the module's
 * createAuthenticationApi, which keeps the network client setup inside that factory. The Singleton
 * scope metadata means one API object is shared.
 */
package com.obdato.functional.authentication.inject;

import com.obdato.functional.authentication.data.net.remote.AuthenticationApi;
import com.obdato.functional.authentication.data.net.remote.AuthenticationNetworkClientFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public abstract class AuthenticationNetworkModule_ProvidesAuthenticationApi$rdc_auth_releaseFactory implements Factory<AuthenticationApi> {
    public static AuthenticationApi provideAuthenticationApi(AuthenticationNetworkModule authenticationNetworkModule, AuthenticationNetworkClientFactory authenticationNetworkClientFactory) {
        // The factory argument is read only while createAuthenticationApi runs. A null result
        // throws here rather than reaching callers.
        return Preconditions.checkNotNullFromProvides(authenticationNetworkModule.createAuthenticationApi(authenticationNetworkClientFactory));
    }
}
