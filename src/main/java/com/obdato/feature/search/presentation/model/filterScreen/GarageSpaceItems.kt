/*
 * Minimum garage space choices from 1+ to 3+, whose labels getStringValues returns in declaration
 * order.
 */
package com.obdato.feature.search.presentation.model.filterScreen

internal enum class GarageSpaceItems(
    val stringValue: String,
) {
    ONE_PLUS("1+"),
    TWO_PLUS("2+"),
    THREE_PLUS("3+"),
    ;

    companion object {
        fun getStringValues() = entries.map { it.stringValue }
    }
}
