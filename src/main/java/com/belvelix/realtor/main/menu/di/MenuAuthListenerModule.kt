/*
 * Adds MenuAuthListener to the Hilt singleton component's multibound set of
 * AuthenticationEventListener, so anything injecting that set receives it alongside the set's
 * other members.
 */
package com.belvelix.realtor.main.menu.di

import com.belvelix.realtor.main.menu.auth.MenuAuthListener
import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
interface MenuAuthListenerModule {

    @Binds
    @IntoSet
    fun bindMenuSignOutListener(impl: MenuAuthListener): AuthenticationEventListener
}
