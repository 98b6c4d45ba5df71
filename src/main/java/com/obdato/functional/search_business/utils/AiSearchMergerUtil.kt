package com.obdato.functional.search_business.utils

object AiSearchMergerUtil {
    /**
     * Checks that min does not exceed max.
     * Treats null min or max as "open-ended" and therefore always valid.
     */
    fun <T : Comparable<T>> isValidRange(min: T?, max: T?): Boolean {
        return if (min == null || max == null) true else min <= max
    }

    /**
     * Merges a numeric range defined by [oldMin, oldMax] with [newMin, newMax].
     *
     * - If a bound in the new range is null, the corresponding bound in the old range is used.
     * - If the merged range is invalid, the new range is used as-is.
     */
    fun <T : Comparable<T>> mergeRange(
        oldMin: T?,
        oldMax: T?,
        newMin: T?,
        newMax: T?
    ): Pair<T?, T?> {
        val canMerge = newMin ?: oldMin
        val canMax = newMax ?: oldMax

        return if (isValidRange(canMerge, canMax)) {
            canMerge to canMax
        } else {
            // When the merged bounds cross, the new bounds are used unchanged. Example: old (100,
            // 200) and new (300, null) merge to (300, 200), which is invalid, so (300, null) is
            // returned.
            newMin to newMax
        }
    }

    fun <T> unionDedup(list: List<T>?, other: List<T>?): List<T>? {
        val rhs = other ?: emptyList()
        // Gives null rather than an empty list when both sides are empty.
        if (list.isNullOrEmpty() && rhs.isEmpty()) return null
        val union = (list ?: emptyList()) union rhs
        // union drops duplicates by equals; sorting by toString makes the order independent of
        // input order, and null elements sort as "null".
        return union.sortedBy { it.toString() }
    }
}
