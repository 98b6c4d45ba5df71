/*
 * Adds the analytics listener to the app-wide set of authentication listeners, so whatever injects
 * that set of AuthenticationEventListener also passes events to it.
 */
package com.belvelix.realtor.auth.di

import com.belvelix.realtor.auth.AuthAnalyticsEventListener
import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
internal interface AuthAnalyticsModule {

    /**
     * Binds AuthAnalyticsEventListener to the AuthenticationEventListener type.
     */
    @Binds
    @IntoSet
    fun bindAuthAnalyticsEventListener(impl: AuthAnalyticsEventListener): AuthenticationEventListener
}
