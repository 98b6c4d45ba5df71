/*
 * Builds a saved-search SearchInput from the check-in answers plus a client id. Location, price
 * range, home types and bed and bath minimums are read from the question list by extension
 * functions. currentLocation also comes from the list, and the metadata timestamps are set to the
 * time of the call. No state is kept between calls.
 */
package com.obdato.component.preferences_checkin.mapper

import com.obdato.component.preferences_checkin.extension.locationCoordinate
import com.obdato.component.preferences_checkin.extension.maxPrice
import com.obdato.component.preferences_checkin.extension.minPrice
import com.obdato.component.preferences_checkin.extension.selectedBathroomCount
import com.obdato.component.preferences_checkin.extension.selectedBedroomCount
import com.obdato.component.preferences_checkin.extension.selectedHomeTypes
import com.obdato.component.preferences_checkin.extension.toSearchLocationInput
import com.obdato.component.preferences_checkin.presentation.model.PreferenceQuestion
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchMetadata
import com.obdato.functional.search_business.domain.model.SearchPropertyType
import java.util.Date
import javax.inject.Inject

class PreferenceSavedSearchMapper @Inject constructor() {
    fun toSearchInput(preferenceQuestions: List<PreferenceQuestion>, clientId: String) : SearchInput {
        return SearchInput(
            location = preferenceQuestions.toSearchLocationInput(),
            filters = SearchFilters(
                commonFilters = SearchFiltersCommon(
                    priceMax = preferenceQuestions.maxPrice(),
                    priceMin = preferenceQuestions.minPrice(),
                    propertyType = preferenceQuestions.selectedHomeTypes().map { SearchPropertyType.findByServerKey(it) },
                    bedroomsMin = preferenceQuestions.selectedBedroomCount(),
                    bathroomsMin = preferenceQuestions.selectedBathroomCount()
                )
            ),
            currentLocation = preferenceQuestions.locationCoordinate(),
            metadata = SearchMetadata(
                clientId = clientId,
                createdAtTimestamp = Date(),
                firstRunTimestamp = Date(),
                lastRunTimestamp = Date()
            )
        )
    }
}
