/*
 * Autocomplete selection values; every field has a default, so it can be built with no arguments.
 */
package com.belvelix.network.data.models

data class AutocompleteDataModel(
    val slugId: String = "",
    val citySlugId: String? = "",
    val searchText: String? = "",
    val isParserV2: Boolean = false,
    val experimentInfo: String = "",
    val autocompleteId: String = ""
)
