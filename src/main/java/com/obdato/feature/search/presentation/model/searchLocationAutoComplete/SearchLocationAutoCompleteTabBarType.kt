/*
 * Location autocomplete tab kinds, each with a short string id.
 */
package com.obdato.feature.search.presentation.model.searchLocationAutoComplete

enum class SearchLocationAutoCompleteTabBarType(val id: String) {
    BUY("buy"),
    RENT("rent"),
    JUST_SOLD("justSold")
}
