/*
 * Maps a SearchInput to a nullable String; lambda-implementable single method.
 */
package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchInput

fun interface GetSearchFilterFormatterUseCase {
    fun formatSearchFilter(searchInput: SearchInput): String?
}
