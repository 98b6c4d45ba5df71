package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.presentation.model.ChipModel
import com.obdato.functional.search_business.domain.model.SearchInput

/**
 * Domain use case (interface) for applying a popular rental chip tap to a [com.obdato.functional.search_business.domain.model.SearchInput].
 */
interface ApplyPopularRentalFilterUseCase {
    /**
     * A chip with isSelected true has its filter cleared; an unselected chip has it set.
     */
    fun apply(searchInput: SearchInput, chip: ChipModel): SearchInput
}
