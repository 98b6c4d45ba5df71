/*
 * Holds one shared composable lambda that draws a single price-history table cell by its subtype.
 * Date and event cells become plain body text. Price cells go to priceCell along with their
 * difference text and color. Every branch passes the cell's test tag on.
 */
package com.belvelix.ldplib.presentation.ui.card.propertyhistory.price

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.belvelix.realtor.common.ui.components.RdcBody1Text

object ComposableSingletons {
    /**
     * Since cellLambda is a val inside an object, it is built once, on first access, and every
     * caller shares that same instance.
     */
    object PriceHistoryTableKt {

        // Renders a single price history table cell according to its type.
        val cellLambda: @Composable RowScope.(PropertyHistoryCell) -> Unit = { cell ->
            when (cell) {
                is PropertyHistoryCell.Date -> RdcBody1Text(
                    text = cell.date,
                    testTag = cell.testTag,
                )

                is PropertyHistoryCell.Event -> RdcBody1Text(
                    text = cell.eventName,
                    testTag = cell.testTag,
                )

                is PropertyHistoryCell.Price -> priceCell(
                    price = cell.price,
                    priceDifference = cell.priceDifference,
                    priceDifferenceColor = cell.priceDifferenceColor,
                    testTag = cell.testTag,
                )
            }
        }
    }
}
