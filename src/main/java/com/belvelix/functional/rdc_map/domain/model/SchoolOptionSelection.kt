/*
 * Marks one entry, found by its id, as selected or not.
 */
package com.belvelix.functional.rdc_map.domain.model

data class SchoolOptionSelection(val id: String, val isSelected: Boolean)
