/*
 * Adds the sign-in-again listener to the app-wide set of authentication listeners, so whatever
 * injects that set also passes events to it.
 */
package com.belvelix.realtor.auth

import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
internal interface LoginAgainAuthListenerModule {

    /**
     * Binds LoginAgainAuthListener to the AuthenticationEventListener type.
     */
    @Binds
    @IntoSet
    fun bindLoginAgainAuthListener(impl: LoginAgainAuthListener): AuthenticationEventListener
}
