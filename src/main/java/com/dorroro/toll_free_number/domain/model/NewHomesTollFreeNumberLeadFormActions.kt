/*
 * Groups the lead form's UI callbacks into one value; each defaults to a no-op, so callers pass
 * only the events they handle.
 */
package com.dorroro.toll_free_number.domain.model

/**
 * Submission receives the whole form data, while field callbacks receive only the new text.
 */
data class NewHomesTollFreeNumberLeadFormActions(
    val onCloseClick: () -> Unit = {},
    val onNameChanged: (String) -> Unit = {},
    val onEmailChanged: (String) -> Unit = {},
    val onPhoneChanged: (String) -> Unit = {},
    val onMessageChanged: (String) -> Unit = {},
    val onSubmissionClick: (NewHomesTollFreeNumberLeadFormData) -> Unit = {},
    val onPhoneNumberClick: (String) -> Unit = {},
    val onTermsOfUseClick: () -> Unit = {},
    val onPrivacyNoticeClick: () -> Unit = {},
)
