/*
 * Creates the authentication API from a client factory that carries the app context, the logging
 * flag from RdcAuthConfig and a user agent interceptor built from AppConfig.
 */
package com.obdato.functional.authentication.inject

import android.content.Context
import com.belvelix.realtor_core.config.AppConfig
import com.obdato.functional.authentication.data.net.remote.AuthenticationApi
import com.obdato.functional.authentication.data.net.remote.AuthenticationNetworkClientFactory
import com.obdato.functional.authentication.data.net.remote.UserAgentInterceptor
import com.obdato.functional.authentication.domain.model.RdcAuthConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The authentication API and the client factory that builds it; logging follows the auth config.
 */
@Module
@InstallIn(SingletonComponent::class)
internal class AuthenticationNetworkModule {

    /**
     * Unscoped, so each request builds a new factory. Logging is on only when
     * RdcAuthConfig.enableLogging is, which AuthConfigModule ties to debug builds.
     */
    @Provides
    fun createAuthenticationNetworkClientFactory(
        @ApplicationContext context: Context,
        config: RdcAuthConfig,
        appConfig: AppConfig,
    ): AuthenticationNetworkClientFactory =
        AuthenticationNetworkClientFactory(context, config.enableLogging, UserAgentInterceptor(appConfig))

    /**
     * Singleton, so createAuthenticationApi runs once and every injector shares that API.
     */
    @Provides
    @Singleton
    fun createAuthenticationApi(factory: AuthenticationNetworkClientFactory): AuthenticationApi =
        factory.createAuthenticationApi()
}
