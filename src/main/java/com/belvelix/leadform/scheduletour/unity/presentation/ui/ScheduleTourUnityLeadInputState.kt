package com.belvelix.leadform.scheduletour.unity.presentation.ui

import com.belvelix.realtor.common.ui.components.uimodels.LeadFormCheckBoxUiModel
import com.belvelix.realtor_core.network.tracking.enums.PageName

import java.util.Date

/**
 * Nullable text fields default to an empty string rather than null. selectedDate and suggestionId
 * start null, and consentingParties starts empty.
 */
data class ScheduleTourUnityLeadInputState(
    var userFullName: String? = "",
    var userPhoneNumber: String? = "",
    var userEmail: String? = "",
    val address: String? = "",
    val formName: String = "",
    var launchSource: String = "",
    val pageName: PageName? = PageName.LDP,
    var isVeteran: Boolean = false,
    var selectedDate: Date? = null,
    var suggestionId: String? = null,
    var consentingParties: List<LeadFormCheckBoxUiModel> = emptyList()
)
