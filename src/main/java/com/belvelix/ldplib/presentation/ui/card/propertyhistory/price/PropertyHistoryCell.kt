/*
 * Holds one table cell's display data for the price history table: a date, an event name, or a
 * price with an optional change text, its color and a test tag.
 */
package com.belvelix.ldplib.presentation.ui.card.propertyhistory.price

import androidx.compose.ui.graphics.Color

sealed class PropertyHistoryCell {
    data class Date(
        val date: String,
        val testTag: String,
    ) : PropertyHistoryCell()

    data class Price(
        val price: String,
        val priceDifference: String?,
        val priceDifferenceColor: Color,
        val testTag: String,
    ) : PropertyHistoryCell()

    data class Event(
        val eventName: String,
        val testTag: String,
    ) : PropertyHistoryCell()
}
