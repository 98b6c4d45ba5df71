/*
 * Closed set of outcome events: a submitted lead, a phone number to dial, or a legal page to open.
 */
package com.dorroro.tfnleadform.presentation.vm

sealed class NewHomesTfnLeadFormEvent {
    data object LeadSubmitted : NewHomesTfnLeadFormEvent()

    data class DialPhoneNumber(val phoneNumber: String) : NewHomesTfnLeadFormEvent()
    data object OpenTermsOfUse : NewHomesTfnLeadFormEvent()
    data object OpenPrivacyNotice : NewHomesTfnLeadFormEvent()
}
