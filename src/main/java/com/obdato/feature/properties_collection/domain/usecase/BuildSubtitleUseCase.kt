/*
 * Builds the collection subtitle from the distinct cities of the given cards, filled into a string
 * resource, or returns null when no city is found.
 */
package com.obdato.feature.properties_collection.domain.usecase

import com.belvelix.realtor.common.ui.components.model.UiText
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import javax.inject.Inject

class BuildSubtitleUseCase @Inject constructor() {
    /**
     * The city is the text before the first comma, trimmed, so "Denver, CO" gives "Denver". Null,
     * blank or empty leading parts are dropped, and distinct keeps first-seen order.
     */
    private fun extractCityNames(properties: List<PropertyCardModel>): List<String> =
        properties
            .mapNotNull { property ->
                property.stateAddress
                    ?.takeIf { it.isNotBlank() }
                    ?.split(",")
                    ?.firstOrNull()
                    ?.trim()
                    ?.takeIf { it.isNotEmpty() }
            }.distinct()

    /**
     * With four or more cities only the first two show: [A, B, C, D] gives "A,\nB & ....".
     */
    private fun formatCityList(cities: List<String>): String =
        when (cities.size) {
            1 -> cities[0]
            2 -> "${cities[0]} &\n${cities[1]}"
            3 -> "${cities[0]},\n${cities[1]} & ${cities[2]}"
            else -> "${cities[0]},\n${cities[1]} & ...."
        }

    fun buildSubtitle(properties: List<PropertyCardModel>): UiText? {
        val cityNames = extractCityNames(properties)
        return if (cityNames.isEmpty()) {
            null
        } else {
            val cityList = formatCityList(cityNames)
            UiText.DynamicText(
                com.obdato.feature.properties_collection.R.string.secondStringResId,
                *arrayOf(cityList)
            )
        }
    }
}
