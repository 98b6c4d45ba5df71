package com.obdato.feature.search.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchInput

/**
 * The input may be null, and a null result is allowed.
 */
fun interface GetSearchLocationTextUseCase {
    fun getLocationText(searchInput: SearchInput?): String?
}
