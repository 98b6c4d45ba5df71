package com.obdato.feature.search.presentation.model.date

/**
 * Determines the size of the unit representation.
 */
enum class UnitSize {

    /**
     * Constants run from the longest representation to the shortest.
     */
    LONG,

    MEDIUM,

    SHORT
}
