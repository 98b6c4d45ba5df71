/*
 * Copies propertyIds and filterIds straight into the domain model and returns it through flowOf,
 * with no checks.
 */
package com.obdato.collections.presentation.mapper

import com.obdato.collections.domain.model.FilterCriteriaDomainModel
import com.obdato.collections.presentation.model.FilterCriteriaUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class FilterCriteriaUiMapperImpl : FilterCriteriaUiMapper {

    override fun mapFilterCriteria(
        model: FilterCriteriaUiModel
    ): Flow<FilterCriteriaDomainModel> {
        val flow = FilterCriteriaDomainModel(
            propertyIds = model.propertyIds,
            filterIds = model.filterIds
        )
        // The flow emits this one value when collected, then completes.
        return flowOf(flow)
    }
}
