/*
 * Adds the @Singleton AccountAuthListener to the AuthenticationEventListener set. Events delivered
 * through the set therefore reach the same refreshTrigger that AccountViewModel injects and
 * collects.
 */
package com.belvelix.realtor.bottombarnavigation

import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
internal interface AccountListenerModule {

    /**
     * Binds AccountAuthListener to the AuthenticationEventListener type.
     */
    @Binds
    @IntoSet
    fun bindAccountAuthListener(impl: AccountAuthListener): AuthenticationEventListener
}
