/*
 * Holds the one-tap screen's state as one immutable value; every field has a default, so an empty
 * instance shows the lead form with the moving quote, no bottom sheet and an idle mass submission.
 */
package com.belvelix.leadform.onetap.data

import com.belvelix.realtor_core.javalib.model.domain.OneTapLeadFormModel

data class OneTapScreenModel(
    val similarHomes: List<OneTapSimilarHomeModel> = emptyList(),
    val leadFormModel: OneTapLeadFormModel? = null,
    val isRentalJepsenEnabled: Boolean = false,
    val title: String? = null,
    val messageSentText: String? = null,
    val showMovingQuote: Boolean = true,
    val screenType: OneTapScreenType = OneTapScreenType.LeadForm,
    val isMfhEnabled: Boolean = false,
    val showBottomSheet: Boolean = false,

    val massLeadSubmissionState: MassLeadSubmissionState = MassLeadSubmissionState.Idle
)
