/*
 * Adds the singleton SignupAuthListener to the Hilt multibound set of AuthenticationEventListener,
 * so whatever consumes that set also delivers events to it.
 */
package com.belvelix.realtor.account.loginsignup.signup

import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
interface SignupListenerModule {

    @Binds
    @IntoSet
    fun bindSignupAuthListener(listener: SignupAuthListener): AuthenticationEventListener

}
