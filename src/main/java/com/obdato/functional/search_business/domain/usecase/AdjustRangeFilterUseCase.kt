package com.obdato.functional.search_business.domain.usecase

/**
 * A fun interface, so a lambda can implement it through SAM conversion.
 */
fun interface AdjustRangeFilterUseCase {
    /**
     * The min and max bounds arrive as text and leave as positions in items, null where not found.
     */
    fun adjustRange(
        items: List<String>,
        currentMin: String,
        currentMax: String,
        maxValueChanged: Boolean
    ): Pair<Int?, Int?>
}
