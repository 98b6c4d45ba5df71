/*
 * One sort criterion: a field plus the direction applied to it.
 */
package com.obdato.functional.search_business.data.model

data class SearchSortOptionData(
    val field: SearchSortFieldData,
    val direction: SearchSortDirectionData,
)
