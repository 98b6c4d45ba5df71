package com.obdato.functional.search_business.domain.usecase

/**
 * A fun interface, so a lambda can implement it through SAM conversion.
 */
fun interface AdjustRangeFilterUseCase {
    /**
     * Items may contain nulls, and the min and max bounds arrive and leave as text.
     */
    fun adjustRange(
        items: List<Int?>,
        currentMin: String,
        currentMax: String,
        maxValueChanged: Boolean
    ): Pair<String, String>
}
