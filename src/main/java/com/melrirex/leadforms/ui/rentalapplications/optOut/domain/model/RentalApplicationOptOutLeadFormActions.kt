/*
 * Bundles the callbacks the opt-out lead form calls for closing, input errors, date picks,
 * legal-link clicks and submission.
 */
package com.melrirex.leadforms.ui.rentalapplications.optOut.domain.model

import com.melrirex.leadforms.ui.rentalapplications.shared.domain.model.LeadInputErrorData
import com.melrirex.leadforms.ui.rentalapplications.shared.domain.model.RentalApplicationLeadFormValuesModel

/**
 * The date callback takes a Long, the link callbacks take a String, and submit takes the form
 * values model.
 */
data class RentalApplicationOptOutLeadFormActions(
    val onCloseClick: () -> Unit,
    val onInputUpdate: (LeadInputErrorData) -> Unit,
    val onDateSelected: (Long) -> Unit,
    val onPrivacyNoticeClick: (String) -> Unit,
    val onTermsOfUseClick: (String) -> Unit,
    val onOptOutSubmitClick: (RentalApplicationLeadFormValuesModel) -> Unit
)
