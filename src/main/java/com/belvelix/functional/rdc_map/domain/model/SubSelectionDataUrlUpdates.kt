/*
 * Pairs a string key with an integer value, which default to empty and zero.
 */
package com.belvelix.functional.rdc_map.domain.model

data class SubSelectionDataUrlUpdates(
    val key: String = "", val value: Int = 0
)
