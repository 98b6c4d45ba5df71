/*
 * Bundles the callbacks a lead form UI invokes to close, update input, pick a date, submit and
 * open the two legal links.
 */
package com.melrirex.leadforms.ui.rentalapplications.undefined.domain.model

import com.melrirex.leadforms.ui.rentalapplications.shared.domain.model.RentalApplicationLeadFormValuesModel

data class RentalApplicationUndefinedLeadFormActions(
    val onCloseClick: () -> Unit,
    val onInputUpdate: (RentalApplicationLeadFormValuesModel) -> Unit,
    val onDateSelected: (Long?) -> Unit,
    val onUndefinedSubmitClick: (RentalApplicationLeadFormValuesModel) -> Unit,
    val onPrivacyNoticeClick: (String) -> Unit,
    val onTermsOfUseClick: (String) -> Unit
)
