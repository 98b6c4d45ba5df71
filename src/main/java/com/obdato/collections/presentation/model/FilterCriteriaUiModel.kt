package com.obdato.collections.presentation.model

/**
 * Both lists hold Any, so callers must agree on element types.
 */
data class FilterCriteriaUiModel(
    val propertyIds: List<Any>,
    val filterIds: List<Any>
)
