/*
 * Maps a SearchInput to a new SearchInput; a lambda can implement it.
 */
package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchInput

fun interface ApplyRentalAppartmentUseCase {
    fun applyRentalFilter(
        searchInput: SearchInput
    ): SearchInput
}
