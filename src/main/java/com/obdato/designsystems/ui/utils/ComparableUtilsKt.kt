/*
 * Inclusive range checks where a null bound is open. A null value fails, and two null bounds give
 * false, except that isInRangeOrUnbounded returns true then.
 */
package com.obdato.designsystems.ui.utils

fun <T : Comparable<T>> T?.isInRange(min: T?, max: T?): Boolean = when {
    this == null -> false
    min != null && max != null -> this >= min && this <= max
    min != null -> this >= min
    max != null -> this <= max
    else -> false
}

fun <T : Comparable<T>> T?.isInRangeOrUnbounded(min: T?, max: T?): Boolean = when {
    min == null && max == null -> true
    else -> isInRange(min, max)
}
