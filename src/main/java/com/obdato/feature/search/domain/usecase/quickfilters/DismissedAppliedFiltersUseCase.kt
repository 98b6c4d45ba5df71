/*
 * Contract that takes a dismissed chip and the current filters and returns a resulting
 * SearchFilters value.
 */
package com.obdato.feature.search.domain.usecase.quickfilters

import com.obdato.feature.search.presentation.model.ChipModel
import com.obdato.functional.search_business.domain.model.SearchFilters

interface DismissedAppliedFiltersUseCase {
	fun dismissChip(chip: ChipModel, filters: SearchFilters): SearchFilters
}
