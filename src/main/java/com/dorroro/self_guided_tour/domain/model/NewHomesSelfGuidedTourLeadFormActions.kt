/*
 * Groups the lead form's event callbacks, each defaulting to a no-op so callers pass only those
 * they handle; submission receives the whole form data.
 */
package com.dorroro.self_guided_tour.domain.model

data class NewHomesSelfGuidedTourLeadFormActions(
    val onCloseClick: () -> Unit = {},
    val onNameChanged: (String) -> Unit = {},
    val onEmailChanged: (String) -> Unit = {},
    val onPhoneChanged: (String) -> Unit = {},
    val onMessageChanged: (String) -> Unit = {},
    val onSubmissionClick: (NewHomesSelfGuidedTourLeadFormData) -> Unit = {},
    val onSubmissionCompleted: () -> Unit = {},
)
