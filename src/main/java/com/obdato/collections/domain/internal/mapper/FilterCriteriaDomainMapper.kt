package com.obdato.collections.domain.internal.mapper

import com.obdato.collections.data.model.FilterCriteriaDataModel
import com.obdato.collections.domain.model.FilterCriteriaDomainModel
import kotlinx.coroutines.flow.Flow

/**
 * Maps filter criteria data from the domain layer to the data layer.
 */
interface FilterCriteriaDomainMapper {
    /**
     * Maps a [FilterCriteriaDomainModel] to a [FilterCriteriaDataModel].
     *
     * @param filterCriteria The domain model containing filter criteria parameters.
     * @return A Flow emitting the mapped [FilterCriteriaDataModel].
     */
    fun mapFilterCriteria(filterCriteria: FilterCriteriaDomainModel): Flow<FilterCriteriaDataModel>
}
