/*
 * Pairs a list of property ids with a list of filter ids.
 */
package com.obdato.collections.domain.model

data class FilterCriteriaDomainModel(
    val propertyIds: List<String>,
    val filterIds: List<String>
)
