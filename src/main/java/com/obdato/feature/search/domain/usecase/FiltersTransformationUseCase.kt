package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.domain.mapper.quickfilters.filters.FilterMapper

/**
 * Use case for transforming a filter type into a list of filters value models.
 */
interface FiltersTransformationUseCase {
    /**
     * Elements are typed Any, so callers check each element's type.
     */
    fun transform(filterType: List<FilterMapper>): List<Any>
}
