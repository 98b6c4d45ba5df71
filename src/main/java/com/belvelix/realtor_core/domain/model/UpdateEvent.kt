/*
 * A closed set of session events passed to sign-in and guest-account creation.
 */
package com.belvelix.realtor_core.domain.model

sealed class UpdateEvent {
    data object FirstTimeGuestUser : UpdateEvent()
    data object Login : UpdateEvent()
    data object Logout : UpdateEvent()
    data object StartUp : UpdateEvent()
}
