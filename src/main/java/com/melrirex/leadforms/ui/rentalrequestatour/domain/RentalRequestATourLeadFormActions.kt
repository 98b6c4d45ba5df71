package com.melrirex.leadforms.ui.rentalrequestatour.domain

/**
 * Function callbacks for lead form actions.
 *
 * @param onCloseClick Called to close the lead form.
 * @param onAddDateClick Called when a date is added for selection.
 * @param onRemoveDateClick Called when a date is removed from selection.
 * @param onInputChanged Called when input field data is changed.
 * @param onSubmissionClick Called to submit the lead form with current data.
 * @param onSubmitCompleted Called when the submission of the lead form has completed.
 * @param onPrivacyNoticeClick Called when the privacy notice is clicked.
 * @param onTermsOfUseClick Called when the terms of use are clicked.
 */
data class RentalRequestATourLeadFormActions(
    val onCloseClick: () -> Unit = {},
    val onAddDateClick: (RequestATourDateSelectionData) -> Unit = {},
    val onRemoveDateClick: (String) -> Unit = {},
    val onInputChanged: (integratedData: RentalRequestATourLeadFormData) -> Unit = {},
    val onSubmissionClick: (integratedData: RentalRequestATourLeadFormData) -> Unit = {},
    val onSubmitCompleted: (integratedData: RentalRequestATourLeadFormData) -> Unit = {},
    val onPrivacyNoticeClick: () -> Unit = {},
    val onTermsOfUseClick: () -> Unit = {},
)
