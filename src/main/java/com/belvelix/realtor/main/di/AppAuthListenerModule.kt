package com.belvelix.realtor.main.di

import com.belvelix.realtor.main.auth.MainApplicationAuthListener
import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener

/**
 * Binds application-scoped authentication event listeners.
 */
interface AppAuthListenerModule {

    /**
     * Bind MainApplicationAuthListener to AuthenticationEventListener interface.
     */
    fun bindMainApplicationAuthListener(
        impl: MainApplicationAuthListener,
    ): AuthenticationEventListener
}
