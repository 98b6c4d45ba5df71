/*
 * Declares the only registration UI event, the CheckRMNFlag object.
 */
package com.belvelix.realtor.account.loginsignup

sealed interface RegistrationUiEvent {
    data object CheckRMNFlag : RegistrationUiEvent
}
