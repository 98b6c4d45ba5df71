package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.feature.search.domain.mapper.quickfilters.filters.FilterMapper

/**
 * Use case for transforming a filter type into a list of filters value models.
 */
interface FiltersTransformationUseCase {
    fun transform(filterType: List<FilterMapper>): List<FiltersMappersResult>
}
