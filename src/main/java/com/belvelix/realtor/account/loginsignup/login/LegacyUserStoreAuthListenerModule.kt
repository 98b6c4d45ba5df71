/*
 * Adds LegacyUserStoreAuthListener as one element of the Set<AuthenticationEventListener>; with
 * @IntoSet, several modules contribute to that one injected set.
 */
package com.belvelix.realtor.account.loginsignup.login

import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
interface LegacyUserStoreAuthListenerModule {

    /**
     * Binds LegacyUserStoreAuthListener to the AuthenticationEventListener type.
     */
    @Binds
    @IntoSet
    fun bindLegacyUserStoreAuthListener(impl: LegacyUserStoreAuthListener): AuthenticationEventListener
}
