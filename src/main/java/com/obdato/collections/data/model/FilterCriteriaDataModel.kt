package com.obdato.collections.data.model

import com.belvelix.realtor.type.SavedPropertyFilterStatus

/**
 * Property ids and the saved-property statuses to keep; nothing here validates them.
 */
data class FilterCriteriaDataModel(
    val propertyIds: List<String>,
    val filterStatuses: List<SavedPropertyFilterStatus>
)
