/*
 * Turns the answered check-in question list into a ConsumerPreferencesDomain. Each field is read
 * from the list by its own extension function, and source is set to the fixed check-in tag. No
 * state is kept between calls.
 */
package com.obdato.component.preferences_checkin.mapper

import com.obdato.component.preferences_checkin.extension.maxPrice
import com.obdato.component.preferences_checkin.extension.minPrice
import com.obdato.component.preferences_checkin.extension.selectedBathroomCount
import com.obdato.component.preferences_checkin.extension.selectedBedroomCount
import com.obdato.component.preferences_checkin.extension.selectedGoals
import com.obdato.component.preferences_checkin.extension.selectedHomeTypes
import com.obdato.component.preferences_checkin.extension.toUserSelectedLocation
import com.obdato.component.preferences_checkin.presentation.model.PreferenceQuestion
import com.obdato.functional.cps.domain.model.ConsumerPreferencesDomain
import javax.inject.Inject

class CPSMapper @Inject constructor() {
    companion object {
        /**
         * Fixed value written to source on every ConsumerPreferencesDomain built here.
         */
        const val CHECKIN_SCREEN_TAG: String = "discover_feed_preferences_checkin"
    }

    /**
     * All fields come from the same list, which is not filtered or checked here. What an absent or
     * unanswered section yields is decided by the extensions.
     */
    fun toConsumerPreferences(preferenceQuestions: List<PreferenceQuestion>): ConsumerPreferencesDomain = ConsumerPreferencesDomain(
        minBaths = preferenceQuestions.selectedBathroomCount(),
        minBeds = preferenceQuestions.selectedBedroomCount(),
        intents = preferenceQuestions.selectedGoals(),
        location = preferenceQuestions.toUserSelectedLocation(),
        maxPrice = preferenceQuestions.maxPrice(),
        minPrice = preferenceQuestions.minPrice(),
        propertyTypes = preferenceQuestions.selectedHomeTypes(),
        source = CHECKIN_SCREEN_TAG
    )
}
