/*
 * Fixed bathroom count choices, one through five, whose labels getStringValues returns in
 * declaration order.
 */
package com.obdato.feature.search.presentation.model.filterScreen

internal enum class BathroomItems(
    val stringValue: String,
) {
    ONE("1"),
    TWO("2"),
    THREE("3"),
    FOUR("4"),
    FIVE("5"),
    ;

    companion object {
        fun getStringValues() = BathroomItems.entries.map { it.stringValue }
    }
}
