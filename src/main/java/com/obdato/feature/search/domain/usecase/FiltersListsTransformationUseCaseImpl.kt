/*
 * Turns a list filter mapper into its results by calling the mapper's own mapLists, with no extra
 * logic here.
 */
package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.domain.mapper.quickfilters.FiltersListsMappersResults
import com.obdato.feature.search.domain.mapper.quickfilters.filters.FilterListsMappers
import javax.inject.Inject

class FiltersListsTransformationUseCaseImpl @Inject constructor() : FiltersListsTransformationUseCase {
    /**
     * The output depends only on filterType.
     */
    override fun transform(filterType: FilterListsMappers): FiltersListsMappersResults =
        filterType.mapLists()
}
