package com.obdato.collections.presentation.model

/**
 * Property ids and the ids of the selected CollectionFilterTypes.
 */
data class FilterCriteriaUiModel(
    val propertyIds: List<String>,
    val filterIds: List<String>
)
