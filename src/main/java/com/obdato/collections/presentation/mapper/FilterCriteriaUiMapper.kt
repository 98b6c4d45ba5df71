/*
 * Converts UI filter criteria into the domain model, delivered as a flow for flow-based callers.
 */
package com.obdato.collections.presentation.mapper

import com.obdato.collections.domain.model.FilterCriteriaDomainModel
import com.obdato.collections.presentation.model.FilterCriteriaUiModel
import kotlinx.coroutines.flow.Flow

interface FilterCriteriaUiMapper {

    fun mapFilterCriteria(model: FilterCriteriaUiModel): Flow<FilterCriteriaDomainModel>
}
