/*
 * Converts a list of preference check-in answers into search and location values. Each helper
 * takes the first section of one question type, matched by class, and reads its data. A missing
 * section gives null or an empty list. The location helpers all go through findLocationModel, so
 * only the first location section ever counts.
 */
package com.obdato.component.preferences_checkin.extension

import com.obdato.component.preferences_checkin.presentation.model.PreferenceLocationUiModel
import com.obdato.component.preferences_checkin.presentation.model.PreferenceQuestion
import com.obdato.functional.cps.domain.model.UserSelectedLocation
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.SearchLocationInfo
import com.obdato.functional.search_business.domain.model.SearchLocationInput

internal fun List<PreferenceQuestion>.toSearchLocationInput(): SearchLocationInput {
    val location = findLocationModel()
    // A null or empty area type falls back to CITY. Any other value is mapped by its server key.
    val areaType =
        location?.areaType
            ?.takeIf { it.isNotEmpty() }
            ?.let { LocationSuggestionAreaType.fromServerKey(it) }
            ?: LocationSuggestionAreaType.CITY

    // "city_state" when both are present, otherwise the raw search text
    val searchText =
        if (!location?.city.isNullOrBlank() && !location?.state.isNullOrBlank()) {
            "${location?.city}_${location?.state}"
        } else {
            // City "Austin" with state "TX" gives slugId "Austin_TX". A blank city or state lands
            // here instead, where an empty searchText becomes null.
            location?.searchText.takeIf { !it.isNullOrEmpty() }
        }

    // Each text field turns an empty string into null, so SearchLocationInfo gets either real text
    // or null. Whitespace-only strings still pass through.
    return SearchLocationInput(
        areaType = areaType,
        locationInfo =
            SearchLocationInfo(
                fullAddress = location?.address.takeIf { !it.isNullOrEmpty() },
                street = location?.street.takeIf { !it.isNullOrEmpty() },
                zipCode = location?.zip.takeIf { !it.isNullOrEmpty() },
                city = location?.city.takeIf { !it.isNullOrEmpty() },
                county = location?.county.takeIf { !it.isNullOrEmpty() },
                stateName = location?.state.takeIf { !it.isNullOrEmpty() },
                stateCode = location?.stateCode.takeIf { !it.isNullOrEmpty() },
                slugId = searchText,
            ),
    )
}

/**
 * Unlike toSearchLocationInput, missing text fields become empty strings here, while latitude and
 * longitude stay nullable. Each field calls findLocationModel again, so the list is scanned once
 * per field.
 */
internal fun List<PreferenceQuestion>.toUserSelectedLocation() =
    UserSelectedLocation(
        address = findLocationModel()?.address.orEmpty(),
        areaType = findLocationModel()?.areaType.orEmpty(),
        category = findLocationModel()?.category.orEmpty(),
        city = findLocationModel()?.city.orEmpty(),
        county = findLocationModel()?.county.orEmpty(),
        latitude = findLocationModel()?.latitude,
        longitude = findLocationModel()?.longitude,
        searchText = findLocationModel()?.searchText.orEmpty(),
        state = findLocationModel()?.state.orEmpty(),
        stateCode = findLocationModel()?.stateCode.orEmpty(),
        street = findLocationModel()?.street.orEmpty(),
        zip = findLocationModel()?.zip.orEmpty(),
    )

/**
 * filterIsInstance keeps the list order, so any later LocationSection entries are ignored.
 */
internal fun List<PreferenceQuestion>.findLocationModel(): PreferenceLocationUiModel? =
    filterIsInstance<PreferenceQuestion.LocationSection>()
        .firstOrNull()
        ?.data

/**
 * Returns the keys of the selected goal options in option order. The list is empty when there is
 * no goal section or nothing is selected.
 */
internal fun List<PreferenceQuestion>.selectedGoals() =
    filterIsInstance<PreferenceQuestion.GoalSection>()
        .firstOrNull()
        ?.data
        ?.options
        ?.filter { it.isSelected }
        ?.map { it.option.key } ?: emptyList()

/**
 * Only the first selected bedroom option is used, and its minValue is taken as the count.
 */
internal fun List<PreferenceQuestion>.selectedBedroomCount(): Int? =
    filterIsInstance<PreferenceQuestion.BedsBathSection>()
        .firstOrNull()
        ?.data
        ?.bedroomOptions
        ?.firstOrNull { it.isSelected }
        ?.option
        ?.minValue

/**
 * Works like the bedroom lookup, but the result is a Float minValue.
 */
internal fun List<PreferenceQuestion>.selectedBathroomCount(): Float? =
    filterIsInstance<PreferenceQuestion.BedsBathSection>()
        .firstOrNull()
        ?.data
        ?.bathroomOptions
        ?.firstOrNull { it.isSelected }
        ?.option
        ?.minValue

/**
 * The stored text is parsed with toIntOrNull, so a value such as "1,000" or one beyond Int range
 * gives null.
 */
internal fun List<PreferenceQuestion>.minPrice(): Int? =
    filterIsInstance<PreferenceQuestion.PriceRangeSection>()
        .firstOrNull()
        ?.data
        ?.minPrice
        ?.toIntOrNull()

/**
 * Parsed the same way as minPrice. Nothing here checks that the maximum is at least the minimum.
 */
internal fun List<PreferenceQuestion>.maxPrice(): Int? =
    filterIsInstance<PreferenceQuestion.PriceRangeSection>()
        .firstOrNull()
        ?.data
        ?.maxPrice
        ?.toIntOrNull()

/**
 * Returns the keys of the selected home type options, or an empty list when there is no section.
 */
internal fun List<PreferenceQuestion>.selectedHomeTypes() =
    filterIsInstance<PreferenceQuestion.HomeTypeSection>()
        .firstOrNull()
        ?.data
        ?.options
        ?.filter { it.isSelected }
        ?.map { it.option.key } ?: emptyList()

/**
 * A coordinate is built only when both latitude and longitude are present; a half-filled location
 * gives null.
 */
internal fun List<PreferenceQuestion>.locationCoordinate(): Coordinate? {
    val lat = findLocationModel()?.latitude
    val lon = findLocationModel()?.longitude

    return if (lat != null && lon != null) Coordinate(lat = lat.toDouble(), lon = lon.toDouble()) else null
}
