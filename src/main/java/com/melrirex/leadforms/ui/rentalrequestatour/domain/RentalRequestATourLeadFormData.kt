package com.melrirex.leadforms.ui.rentalrequestatour.domain

import com.melrirex.leadforms.ui.shared.domain.LeadInputField
import com.belvelix.realtor_core.helpers.formatDayAtTime

/**
 * Data class to hold the state of the input fields.
 *
 * @param name Input field for the user's name.
 * @param email Input field for the user's email.
 * @param phone Input field for the user's phone number.
 * @param message Input field for a message to the rental owner.
 * @param date Input field for the desired date of the tour.
 * @param time Input field for the desired time of the tour.
 * @param datesSelected Dates that have been selected for the tour.
 * @param datesAvailable Dates that are available for the tour.
 * @param timesAvailable Times that are available for the tour.
 * @param selectedDate Date that is currently selected in the form.
 * @param disclaimerRecipient Text for the disclaimer about the recipient.
 * @param listingAddress Address of the listing for which the tour is requested.
 * @param moveInDate Date that the user desires to move in.
 */
data class RentalRequestATourLeadFormData(
    val name: LeadInputField<String> = LeadInputField(""),
    val email: LeadInputField<String> = LeadInputField(""),
    val phone: LeadInputField<String> = LeadInputField(""),
    val message: LeadInputField<String> = LeadInputField(""),
    val date: LeadInputField<String> = LeadInputField(""),
    val time: LeadInputField<String> = LeadInputField(""),
    val datesSelected: Map<String, List<String>> = emptyMap(),
    val datesAvailable: List<String> = emptyList(),
    val timesAvailable: List<String> = emptyList(),
    val selectedDate: String = "",
    val disclaimerRecipient: String = "",
    val listingAddress: String = "",
    val moveInDate: String = "",
) {
    /**
     * Formatted dates and times of the tour that the user has selected.
     */
    @Suppress("MagicNumber")
    val dateTimes: List<String>
        get() = datesSelected.entries.flatMap { entry ->
            // Transform each date and its times into formatted strings for each selected time.
            entry.value.map { time -> formatDayAtTime(day = entry.key, time = time) }
        }
}
