/*
 * Three HOA choices, each pairing a string resource id for its label with a test tag for its
 * button.
 */
package com.obdato.feature.search.presentation.model.filterScreen

import com.obdato.feature.search.R

@Suppress("MaxLineLength")
enum class HoaItems(
    val stringId: Int,
    val buttonTestTag: String,
) {
    ANY(R.string.b, "search_filters_listingDetails_anyHOA_button"),
    NO_HOA(R.string.K2, "search_filters_listingDetails_noHOA_button"),
    MAX_HOA(R.string.A2, "search_filters_listingDetails_enterMaxHOA_button"),
}
