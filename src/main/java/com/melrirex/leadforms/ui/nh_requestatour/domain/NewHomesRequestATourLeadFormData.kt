/*
 * Holds the state of a new-homes tour request form: six text inputs, the dates and times on offer,
 * the picked day-to-times map, and listing and contact details. formattedDatesSelected turns the
 * picked map into display strings.
 */
package com.melrirex.leadforms.ui.nh_requestatour.domain

import com.melrirex.leadforms.ui.shared.domain.LeadInputField
import com.belvelix.realtor_core.helpers.formatDayAtTime

/**
 * Every field has an empty or false default, so a no-argument instance is a blank form.
 * datesSelected maps a day key to the list of times picked for that day.
 */
data class NewHomesRequestATourLeadFormData(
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
    val communityOfficePhoneNumber: String = "",
    val propertyStatusSub: String = "",
    val isTfnExperimentEnabled: Boolean = false
) {
    // Flattens every selected day with each of its times into one formatted entry.
    fun formattedDatesSelected(): List<String> {
        val list = mutableListOf<String>()
        datesSelected.entries.forEach {
            // Output follows map entry order, then list order. For example, {A:[t1,t2], B:[t3]}
            // yields three entries (A/t1, A/t2, B/t3), and a day with an empty time list adds
            // nothing.
            list.addAll(it.value.map { time -> formatDayAtTime(it.key, time) })
        }

        // An empty datesSelected map returns an empty list.
        return list
    }
}
