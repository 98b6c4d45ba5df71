/*
 * Holds a rating and a list of entries, each marked on or off.
 */
package com.belvelix.functional.rdc_map.domain.model

data class SchoolOption(val rating: Int, val selections: List<SchoolOptionSelection>)
