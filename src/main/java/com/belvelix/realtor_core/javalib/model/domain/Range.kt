/*
 * Min and max bound pair; isValid holds when at least one bound is non-null.
 */
package com.belvelix.realtor_core.javalib.model.domain

data class Range<T>(
    val min: T,
    val max: T
) {
    fun isValid() = min != null || max != null
}
