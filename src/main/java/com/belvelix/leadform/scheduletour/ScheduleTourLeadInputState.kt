package com.belvelix.leadform.scheduletour

import android.content.Context
import com.belvelix.leadform.R
import com.belvelix.leadform.scheduletour.utils.ScheduleTourScreenUtils
import com.belvelix.realtor_core.extensions.formatDate
import com.belvelix.realtor_core.extensions.getDayOfMonth
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.models.moveanalytictracking.LinkName
import com.belvelix.realtor_core.network.tracking.enums.PageName
import java.util.Date
import java.util.TimeZone

/**
 * What the schedule-tour form has gathered so far. isVeteran is null while the veteran checkbox is
 * not shown; the user is reached by call until another way is picked.
 */
data class ScheduleTourLeadInputState(
    var userPhoneNumber: String,
    var userEmail: String?,
    val rawAddress: String,
    val launchSource: String,
    val pageName: PageName?,
    val formName: String,
    var isVeteran: Boolean?,
    var contactPreferences: List<String>? = null,
    var selectedDate: ScheduleTourDateBlock? = null,
    var selectedTime: TimeBlockType? = null,
    var reachState: ReachState = ReachState.CallMe
) {
    /** The modal's trigger for analytics, e.g. "for_sale:ldp:persistent_footer:lead_cta_schedule_tour". */
    val modalTrigger: String
        get() = "${PropertyStatus.for_sale}:" + when (launchSource) {
            "schedule_tour" -> LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_BOTTOM_CTA.value
            "schedule_tour_photo_gallery" -> LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_GALLERY.value
            "schedule_tour_open_house" -> LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_OPEN_HOUSE.value
            else -> "unknown"
        }

    /**
     * The lead's message: the address, the tour day (e.g. "Friday, January 5th"), the time block
     * and how to reach the user. Without a date the day is left empty.
     */
    fun getMessageBody(context: Context, tourDate: Date?): String {
        val day = tourDate?.let { it.formatDate(TimeZone.getDefault().id) + ScheduleTourScreenUtils.getSuffix(it.getDayOfMonth()) }.orEmpty()
        return context.getString(
            R.string.schedule_tour_lead_message_body,
            rawAddress,
            day,
            selectedTime?.timeSlotType?.value.orEmpty(),
            reachState.messageBodyText
        )
    }
}
