package com.obdato.feature.search.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchInput

/**
 * The text the search bar shows for the input.
 */
fun interface GetSearchLocationTextUseCase {
    fun getLocationText(searchInput: SearchInput): String
}
