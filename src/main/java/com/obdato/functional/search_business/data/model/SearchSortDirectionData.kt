/*
 * The two sort directions, ascending and descending, paired with a sort field.
 */
package com.obdato.functional.search_business.data.model

enum class SearchSortDirectionData {
    ASC,
    DESC,
}
