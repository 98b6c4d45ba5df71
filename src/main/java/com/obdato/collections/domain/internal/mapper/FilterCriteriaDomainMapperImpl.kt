package com.obdato.collections.domain.internal.mapper

import com.obdato.collections.data.model.FilterCriteriaDataModel
import com.obdato.collections.domain.model.CollectionFilterType
import com.obdato.collections.domain.model.FilterCriteriaDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Default implementation of [FilterCriteriaDomainMapper], responsible for mapping domain-layer
 * filter criteria models to data-layer models. This mapper extracts relevant filter criteria
 * from a [FilterCriteriaDomainModel] and converts them into a [FilterCriteriaDataModel] object.
 */
class FilterCriteriaDomainMapperImpl : FilterCriteriaDomainMapper {
    /**
     * Maps a [FilterCriteriaDomainModel] from the domain layer into a [FilterCriteriaDataModel]
     * for the data layer.
     *
     * @param filterCriteria The domain model containing the filter criteria.
     * @return A [Flow] emitting the mapped [FilterCriteriaDataModel].
     */
    override fun mapFilterCriteria(filterCriteria: FilterCriteriaDomainModel): Flow<FilterCriteriaDataModel> {
        // The filter ids are first resolved to CollectionFilterTypes and then expanded into
        // saved-property filter statuses. propertyIds pass through unchanged, and one value is
        // emitted.
        return flowOf(
            FilterCriteriaDataModel(
                propertyIds = filterCriteria.propertyIds,
                filterStatuses = with(CollectionFilterType) {
                    fromIds(filterCriteria.filterIds).toSavedPropertyFilterStatuses()
                },
            ),
        )
    }
}
