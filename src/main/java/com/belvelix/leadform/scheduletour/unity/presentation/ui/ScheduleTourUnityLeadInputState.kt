/*
 * Holds the user's schedule-tour form input and derives a message body and two analytics strings
 * from it. xGetMessageBody builds a sentence that includes the address and the date only when each
 * one is non-empty. xGetModalTrigger and xGetLinkName both put the for_sale status in front of an
 * origin id that is mapped from launchSource. The link name also adds a submit suffix.
 */
package com.belvelix.leadform.scheduletour.unity.presentation.ui

import com.belvelix.leadform.scheduletour.utils.ScheduleTourScreenUtils
import com.belvelix.realtor.common.ui.components.uimodels.LeadFormCheckBoxUiModel
import com.belvelix.realtor_core.extensions.formatDate
import com.belvelix.realtor_core.extensions.getDayOfMonth
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.models.moveanalytictracking.LinkName
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.utils.Strings

import java.util.Date

/**
 * Most fields are var so the form can update them in place, and the nullable strings default to
 * empty rather than null.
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

fun ScheduleTourUnityLeadInputState.xGetMessageBody(timeZone: String = ""): String {
    /**
     * The date is formatted in timeZone and the ordinal suffix for its day of month is appended. A
     * null date yields an empty string, which drops the date clause.
     */
    val formattedDate = selectedDate?.let {
        it.formatDate(timeZone) + ScheduleTourScreenUtils.getSuffix(it.getDayOfMonth())
    } ?: ""
    return "I'm interested in scheduling a tour" +
            (if (Strings.isNonEmpty(address)) " of $address" else "") +
            (if (Strings.isNonEmpty(formattedDate)) " on $formattedDate" else "") +
            "."
}

fun ScheduleTourUnityLeadInputState.xGetModalTrigger(): String =
    "${PropertyStatus.for_sale}:${xGetOriginId()}"

fun ScheduleTourUnityLeadInputState.xGetLinkName(): String =
    "${PropertyStatus.for_sale}:${xGetOriginId()}:submit"

private fun ScheduleTourUnityLeadInputState.xGetOriginId(): String {
    // Any launchSource other than the three known values maps to "unknown", so both analytics
    // strings are still formed.
    return when (launchSource) {
        "schedule_tour_photo_gallery" -> LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_GALLERY.linkName
        "schedule_tour_open_house" -> LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_OPEN_HOUSE.linkName
        "schedule_tour" -> LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_BOTTOM_CTA.linkName
        else -> "unknown"
    }
}
