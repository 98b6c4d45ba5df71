package com.belvelix.realtor.main.menu.di

import com.belvelix.realtor.main.menu.auth.MenuAuthListener
import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener

interface MenuAuthListenerModule {

    /**
     * Binds MenuAuthListener to the AuthenticationEventListener type.
     */
    fun bindMenuSignOutListener(impl: MenuAuthListener): AuthenticationEventListener
}
