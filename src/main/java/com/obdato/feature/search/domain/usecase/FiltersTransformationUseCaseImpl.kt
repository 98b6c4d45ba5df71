/*
 * Maps each filter mapper to its result in input order, so the output has one result per mapper.
 */
package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.feature.search.domain.mapper.quickfilters.filters.FilterMapper
import javax.inject.Inject

class FiltersTransformationUseCaseImpl @Inject constructor() : FiltersTransformationUseCase {
    /**
     * An empty input gives an empty list.
     */
    override fun transform(filterType: List<FilterMapper>): List<FiltersMappersResult> =
        filterType.map { it.map() }
}
