package com.belvelix.realtor.main.di

import com.belvelix.realtor.main.auth.MainApplicationAuthListener
import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Binds application-scoped authentication event listeners.
 */
@Module
@InstallIn(SingletonComponent::class)
interface AppAuthListenerModule {

    /**
     * Bind MainApplicationAuthListener to AuthenticationEventListener interface.
     */
    @Binds
    @IntoSet
    fun bindMainApplicationAuthListener(
        impl: MainApplicationAuthListener,
    ): AuthenticationEventListener
}
