/*
 * Builds the single RdcAuthConfig that the authentication network code reads. The environment
 * comes from EnvironmentManager and is held for the component's life, and logging follows the
 * debug build flag.
 */
package com.obdato.functional.authentication.inject

import android.content.Context
import com.belvelix.realtor_core.config.EnvironmentManager
import com.belvelix.realtor_core.di.DebugBuildIndicator
import com.obdato.functional.authentication.domain.model.RdcAuthConfig
import com.obdato.functional.authentication.enum_.Environment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The authentication config: the app's network environment, and logging on debug builds only.
 */
@Module
@InstallIn(SingletonComponent::class)
object AuthConfigModule {

    /**
     * Read once from the application context. Because it is a singleton, a later change of
     * environment is not seen until the app component is created again.
     */
    @Provides
    @Singleton
    fun getEnvironment(@ApplicationContext context: Context): EnvironmentManager.Environment =
        EnvironmentManager.getCurrentEnvironment(context)

    /** With no environment chosen (DEFAULT) the build's own, production, is used. */
    @Provides
    @Singleton
    fun createRdcAuthConfig(
        environment: EnvironmentManager.Environment,
        @DebugBuildIndicator isDebugBuild: Boolean,
    ): RdcAuthConfig =
        RdcAuthConfig(
            environment = when (environment) {
                // Each app environment maps to the auth Environment of the same name. The when has
                // no else, so a new EnvironmentManager value will not compile until it is mapped
                // here.
                EnvironmentManager.Environment.QA -> Environment.QA
                EnvironmentManager.Environment.STAGING -> Environment.STAGING
                EnvironmentManager.Environment.DEFAULT,
                EnvironmentManager.Environment.PRODUCTION -> Environment.PRODUCTION
            },
            enableLogging = isDebugBuild,
        )
}
