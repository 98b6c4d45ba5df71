/*
 * Bedroom choices from Studio up to five, with helpers that convert between a label and its
 * ordinal so that a selection can be kept as an index.
 */
package com.obdato.feature.search.presentation.model.filterScreen

internal enum class BedroomItems(
    val stringValue: String,
) {
    STUDIO("Studio"),
    ONE("1"),
    TWO("2"),
    THREE("3"),
    FOUR("4"),
    FIVE("5"),
    ;

    companion object {
        fun getStringValues() = entries.map { it.stringValue }

        /**
         * Returns null for a null or unmatched label; "Studio" gives 0 and "3" gives 3, because
         * ordinals follow declaration order, so reordering entries changes stored indexes.
         */
        fun findOrdinalByStringValue(stringValue: String?): Int? {
            if (stringValue == null) return null
            return entries.find { it.stringValue == stringValue }?.ordinal
        }

        fun findStringValueByOrdinal(ordinal: Int?): String? {
            if (ordinal == null) return null
            return entries.find { it.ordinal == ordinal }?.stringValue
        }
    }
}
