package com.belvelix.realtor.account.loginsignup.signup

import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener

interface SignupListenerModule {

    /**
     * Exposes the sign-up listener through the general authentication listener type.
     */
    fun bindSignupAuthListener(listener: SignupAuthListener): AuthenticationEventListener

}
