/*
 * Bundles the callbacks that a rental-application opt-in lead form invokes. Each one defaults to a
 * no-op, so callers pass only the handlers they need.
 */
package com.melrirex.leadforms.ui.rentalapplications.optIn.domain.model

import com.melrirex.leadforms.ui.rentalapplications.shared.domain.model.LeadInputErrorData
import com.melrirex.leadforms.ui.rentalapplications.shared.domain.model.RentalApplicationLeadFormValuesModel

data class RentalApplicationOptInLeadFormActions(
    val onCloseClick: () -> Unit = {},
    val onInputUpdate: (LeadInputErrorData) -> Unit = {},
    val onDateSelected: (inputDate: Long) -> Unit = {},
    val onPrivacyNoticeClick: (deepLink: String) -> Unit = {},
    val onSubmitClick: (rentalLeadFormValues: RentalApplicationLeadFormValuesModel) -> Unit = {}
)
