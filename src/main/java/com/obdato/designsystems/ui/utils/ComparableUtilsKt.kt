package com.obdato.designsystems.ui.utils

/**
 * Bounds are inclusive. A null receiver, or no bounds, gives false.
 */
fun Comparable<Any?>?.isInRange(min: Any?, max: Any?): Boolean = when {
    this == null -> false
    min != null && max != null -> this >= min && this <= max
    min != null -> this >= min
    max != null -> this <= max
    else -> false
}

fun Comparable<Any?>?.isInRangeOrUnbounded(min: Any?, max: Any?): Boolean = when {
    // No bounds at all counts as in range, even for a null receiver.
    min == null && max == null -> true
    else -> isInRange(min, max)
}
