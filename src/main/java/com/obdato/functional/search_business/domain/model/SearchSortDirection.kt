/*
 * Sort order for search results, either ascending or descending.
 */
package com.obdato.functional.search_business.domain.model

enum class SearchSortDirection {
    ASC,
    DESC
}
