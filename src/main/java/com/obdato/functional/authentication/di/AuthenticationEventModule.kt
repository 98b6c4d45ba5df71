/*
 * Hands the app's authentication broadcaster every AuthenticationEventListener that a module adds
 * with @IntoSet, such as the consumer preferences listener in CpsBindingModule.
 */
package com.obdato.functional.authentication.di

import com.obdato.functional.authentication.domain.event.broadcaster.AuthenticationEventBroadcaster
import com.obdato.functional.authentication.domain.event.broadcaster.AuthenticationEventBroadcasterImpl
import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import com.obdato.functional.authentication.domain.observability.AuthObservability
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import javax.inject.Singleton

/**
 * One broadcaster for the app, handing each authentication event to every listener that the
 * modules put into the set.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object AuthenticationEventModule {

    @Provides
    @Singleton
    fun provideAuthenticationEventBroadcaster(
        listeners: Provider<Set<@JvmSuppressWildcards AuthenticationEventListener>>,
        authObservability: AuthObservability,
    ): AuthenticationEventBroadcaster =
        AuthenticationEventBroadcasterImpl(Provider { listeners.get() }, authObservability)
}
