/*
 * A Hilt module that adds UserProviderServiceAuthListener to the singleton-scoped multibound set
 * of AuthenticationEventListener.
 */
package com.belvelix.realtor.user_provider_service.di

import com.belvelix.realtor.user_provider_service.domain.listener.UserProviderServiceAuthListener
import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
internal interface UserProviderServiceAuthListenerModule {

    @Binds
    @IntoSet
    fun bindUserProviderServiceAuthListener(impl: UserProviderServiceAuthListener): AuthenticationEventListener
}
