/*
 * Tab kinds for location autocomplete, each with a camelCase string id.
 */
package com.obdato.feature.search.presentation.model

enum class SearchLocationAutoCompleteTabBarType(val id: String) {
    BUY("buy"),
    RENT("rent"),
    JUST_SOLD("justSold")
}
