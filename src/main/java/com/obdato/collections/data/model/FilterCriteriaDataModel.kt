package com.obdato.collections.data.model

/**
 * Both lists take Any, so callers decide what id and status values go in.
 */
data class FilterCriteriaDataModel(
    val propertyIds: List<Any>,
    val filterStatuses: List<Any>
)
