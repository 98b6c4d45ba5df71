package com.obdato.feature.search.presentation.model

import com.obdato.feature.search.R

/**
 * automationId gives each chip an identifier that does not depend on localized title text.
 */
enum class ChipModelType(val titleRes: Int, val automationId: String) {
    Filters(titleRes = R.string.filters, "header_filters"),
    PriceRange(titleRes = R.string.price_range, "header_pricefilter"),
    Rooms(titleRes = R.string.rooms, "header_roomsfilter"),
    PropertyType(titleRes = R.string.property_type, "header_propertyTypefilter"),
}
