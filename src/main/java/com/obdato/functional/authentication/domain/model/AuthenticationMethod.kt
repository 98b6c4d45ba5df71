/*
 * Ways a member can authenticate: through a custom provider, an email address, a device identifier
 * or a browser.
 */
package com.obdato.functional.authentication.domain.model

sealed interface AuthenticationMethod {
    data class CustomProvider(val provider: CustomAuthenticationProvider) : AuthenticationMethod

    data object EmailAddress : AuthenticationMethod

    data object DeviceIdentifier : AuthenticationMethod

    sealed class Browser : AuthenticationMethod
}
