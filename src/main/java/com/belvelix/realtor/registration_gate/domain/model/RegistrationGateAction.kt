/*
 * Each user interaction the registration gate can report, with one object for each login route,
 * sign-up, and two dismissal gestures.
 */
package com.belvelix.realtor.registration_gate.domain.model

sealed interface RegistrationGateAction {
    data object GoogleLoginClick : RegistrationGateAction
    data object FacebookLoginClick : RegistrationGateAction
    data object EmailLoginClick : RegistrationGateAction
    data object SignUpClick : RegistrationGateAction
    data object SwipeToDismissClick : RegistrationGateAction
    data object CloseButtonClick : RegistrationGateAction
}
