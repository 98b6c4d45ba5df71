/*
 * Toggle filters for the listing details part of the filter screen, each entry giving a string
 * resource for its label plus separate test tags for the label text and for the switch.
 * Declaration order fixes the order of entries, so anything that iterates them follows this order.
 * Some pairs express opposite choices, such as EXISTING_HOMES_ONLY with NEW_CONSTRUCTION_ONLY, or
 * FORECLOSURES_ONLY with HIDE_FORECLOSURES, and nothing in this enum stops both of a pair from
 * being on.
 */
package com.obdato.feature.search.presentation.model.filterScreen

import androidx.annotation.StringRes
import com.obdato.feature.search.R

@Suppress("MaxLineLength")
enum class ListingDetailsSwitchItems(
    @StringRes val stringId: Int,
    val textTestTag: String,
    val switchTestTag: String,
) {
    EXISTING_HOMES_ONLY(
        R.string.B2,
        "search_filters_toggleFilters_existingHomesOnly_text",
        "search_filters_toggleFilters_existingHomesOnly_toggle",
    ),
    NEW_CONSTRUCTION_ONLY(
        R.string.J2,
        "search_filters_toggleFilters_newConstructionOnly_text",
        "search_filters_toggleFilters_newConstructionOnly_toggle",
    ),
    /**
     * Its tags read foreclosures without the Only suffix found in the entry name, and UI tests
     * must match the tag strings exactly as written.
     */
    FORECLOSURES_ONLY(
        R.string.C2,
        "search_filters_toggleFilters_foreclosures_text",
        "search_filters_toggleFilters_foreclosures_toggle",
    ),
    /**
     * The plus sign is part of both tag strings, so lookups by tag must include it literally.
     */
    COMMUNITY_55_PLUS_ONLY(
        R.string.w2,
        "search_filters_toggleFilters_55+CommunityOnly_text",
        "search_filters_toggleFilters_55+CommunityOnly_toggle",
    ),
    HIDE_PENDING_CONTINGENT(
        R.string.G2,
        "search_filters_toggleFilters_hidePendingContingent_text",
        "search_filters_toggleFilters_hidePendingContingent_toggle",
    ),
    HIDE_FORECLOSURES(
        R.string.F2,
        "search_filters_toggleFilters_hideForeclosures_text",
        "search_filters_toggleFilters_hideForeclosures_toggle",
    ),
    HIDE_55_PLUS_COMMUNITY(
        R.string.E2,
        "search_filters_toggleFilters_hide55+Community_text",
        "search_filters_toggleFilters_hide55+Community_toggle",
    ),
    PRICE_REDUCED(
        R.string.N2,
        "search_filters_toggleFilters_priceReduced_text",
        "search_filters_toggleFilters_priceReduced_toggle",
    ),
    /**
     * The tags say openHousesOnly although the entry is named OPEN_HOUSE, so search for the tag
     * text rather than the entry name.
     */
    OPEN_HOUSE(
        R.string.M2,
        "search_filters_toggleFilters_openHousesOnly_text",
        "search_filters_toggleFilters_openHousesOnly_toggle",
    ),
    VIRTUAL_TOURS(
        R.string.O2,
        "search_filters_toggleFilters_virtualTours_text",
        "search_filters_toggleFilters_virtualTours_toggle",
    ),
    /**
     * The entry is named TOURS_3D, but its tags begin with 3dToursOnly.
     */
    TOURS_3D(
        R.string.v2,
        "search_filters_toggleFilters_3dToursOnly_text",
        "search_filters_toggleFilters_3dToursOnly_toggle",
    ),
    FRACTIONAL(
        R.string.D2,
        "search_filters_toggleFilters_fractional_text",
        "search_filters_toggleFilters_fractional_toggle",
    ),
    AUCTION(
        R.string.x2,
        "search_filters_toggleFilters_auction_text",
        "search_filters_toggleFilters_auction_toggle",
    ),
    NON_DEEDED(
        R.string.L2,
        "search_filters_toggleFilters_nonDeeded_text",
        "search_filters_toggleFilters_nonDeeded_toggle",
    ),
    BUILDER_PROMOTIONS(
        R.string.l1,
        "search_filters_toggleFilters_builderPromotions_text",
        "search_filters_toggleFilters_builderPromotions_toggle",
    ),
}
