/*
 * Bundles the lead form screen's event callbacks into one value that is handed to the UI. Each
 * callback defaults to a no-op, so a caller sets only those it handles. Submission has a separate
 * callback for each form variant, and each receives the form's values model.
 */
package com.quararo.rentalapplication.presentation.model

import com.melrirex.leadforms.ui.rentalapplications.shared.domain.model.LeadInputErrorData
import com.melrirex.leadforms.ui.rentalapplications.shared.domain.model.RentalApplicationLeadFormValuesModel

data class RentalApplicationActions(
    val onClose: () -> Unit = {},
    val onDateSelected: (Long) -> Unit = {},
    val onInputUpdate: (LeadInputErrorData) -> Unit = {},
    val onOptInSubmitClick: (
        RentalApplicationLeadFormValuesModel,
    ) -> Unit = {},
    val onOptOutSubmitClick: (
        RentalApplicationLeadFormValuesModel,
    ) -> Unit = {},
    val onUndefinedSubmitClick: (
        RentalApplicationLeadFormValuesModel,
    ) -> Unit = {},
    val onOptInSubmitComplete: (String) -> Unit = {},
    val onPrivacyNoticeClick: (String) -> Unit = {},
    val onTermsOfUseClick: (String) -> Unit = {},
)
