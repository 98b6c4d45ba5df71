package com.melrirex.auth.di

import android.content.Context
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.provider.WebAuthProvider
import com.belvelix.realtor_core.settings.ISettings
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * The Auth0 client and its login, logout and token refresh objects. The client is read from the
 * app's com_auth0_client_id and com_auth0_domain strings, which in this build name the sign-in
 * stand-in on this machine. The component installs the authentication package's Auth0Module, which
 * provides the same objects; this one serves the committed factories of this package.
 */
@Module
class Auth0Module {

    @Provides
    fun providesAuth0Client(@ApplicationContext applicationContext: Context): Auth0 =
        createAuth0(applicationContext)

    @Provides
    fun providesAuth0LoginBuilder(
        @ApplicationContext applicationContext: Context,
        auth: Auth0,
        settings: ISettings,
    ): WebAuthProvider.Builder = createWebAuthProviderBuilder(applicationContext, auth, settings)

    /** The browser returns to the app through its own package name as the scheme. */
    @Provides
    fun providesAuth0LogoutBuilder(
        @ApplicationContext applicationContext: Context,
        auth0: Auth0,
    ): WebAuthProvider.LogoutBuilder =
        WebAuthProvider.logout(auth0).withScheme(applicationContext.packageName)

    @Provides
    fun providesAuth0TokenRefresherAPI(auth0: Auth0): AuthenticationAPIClient =
        createAuthenticationApiClient(auth0)

    fun createAuth0(context: Context): Auth0 = Auth0(context)

    fun createWebAuthProviderBuilder(
        context: Context,
        auth0: Auth0,
        settings: ISettings,
    ): WebAuthProvider.Builder =
        WebAuthProvider.login(auth0).withScheme(context.packageName)

    fun createAuthenticationApiClient(auth0: Auth0): AuthenticationAPIClient =
        AuthenticationAPIClient(auth0)
}
