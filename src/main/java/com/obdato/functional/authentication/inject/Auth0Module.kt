package com.obdato.functional.authentication.inject

import android.content.Context
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.provider.WebAuthProvider
import com.belvelix.realtor_core.settings.ISettings
import com.obdato.functional.authentication.data.source.remote.auth0.model.Auth0Config
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * The Auth0 client, its Authentication API client and the browser login builder. This build has
 * no Auth0 tenant of its own: the client is a stand-in for the sign-in service, pointed at
 * [STAND_IN_DOMAIN] on this machine.
 */
@Module
@InstallIn(SingletonComponent::class)
class Auth0Module {

    @Provides
    fun createAuth0(): Auth0 = Auth0(STAND_IN_CLIENT_ID, STAND_IN_DOMAIN)

    @Provides
    fun createAuthenticationClient(auth0: Auth0): AuthenticationAPIClient =
        AuthenticationAPIClient(auth0)

    /** The browser login comes back to the app through its own package name as the scheme. */
    @Provides
    fun createAuth0Config(@ApplicationContext context: Context): Auth0Config =
        Auth0Config(
            domain = STAND_IN_DOMAIN,
            clientId = STAND_IN_CLIENT_ID,
            audience = "https://$STAND_IN_DOMAIN/api/v2/",
            scheme = context.packageName,
            scope = SCOPE,
        )

    @Provides
    fun createWebAuthProviderBuilder(
        auth0: Auth0,
        settings: ISettings,
        config: Auth0Config,
    ): WebAuthProvider.Builder =
        WebAuthProvider.login(auth0)
            .withScheme(config.scheme)
            .withAudience(config.audience)
            .withScope(config.scope)

    companion object {
        const val STAND_IN_DOMAIN = "localhost"
        const val STAND_IN_CLIENT_ID = "rdc-auth-stand-in"

        /** offline_access gives the refresh token that refreshAccessToken exchanges. */
        const val SCOPE = "openid profile email offline_access"
    }
}
