package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.domain.mapper.quickfilters.FiltersListsMappersResults
import com.obdato.feature.search.domain.mapper.quickfilters.filters.FilterListsMappers

/**
 * Use case for transforming a list filter type into a list of filter value models.
 */
interface FiltersListsTransformationUseCase {
    /**
     * Takes a single filter type; the result holds whatever lists that type maps.
     */
    fun transform(filterType: FilterListsMappers): FiltersListsMappersResults
}
