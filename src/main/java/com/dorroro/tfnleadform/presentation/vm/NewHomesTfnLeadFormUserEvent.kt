/*
 * Closed set of user inputs from the lead form: four field edits that each carry the new text, and
 * four clicks that carry no data.
 */
package com.dorroro.tfnleadform.presentation.vm

sealed class NewHomesTfnLeadFormUserEvent {

    data class OnNameChanged(val name: String) : NewHomesTfnLeadFormUserEvent()
    data class OnEmailChanged(val email: String) : NewHomesTfnLeadFormUserEvent()
    data class OnPhoneChanged(val phone: String) : NewHomesTfnLeadFormUserEvent()
    data class OnMessageChanged(val message: String) : NewHomesTfnLeadFormUserEvent()

    /**
     * Click events are data objects, so each is a single instance and equality checks need no
     * fields.
     */
    data object OnSubmitClicked : NewHomesTfnLeadFormUserEvent()
    data object OnPhoneNumberClicked : NewHomesTfnLeadFormUserEvent()
    data object OnTermsOfUseClicked : NewHomesTfnLeadFormUserEvent()
    data object OnPrivacyNoticeClicked : NewHomesTfnLeadFormUserEvent()
}
