/*
 * Lays out one table row: each cell in its own Box, placed left to right in a full-width Row with
 * cells aligned to the top. The column index picks the padding, modifier and alignment for each
 * cell, so every row built with the same providers lines up column by column.
 */
package com.belvelix.ldplib.presentation.ui.component.historytable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun <T> DataRow(
    cells: List<T>,
    modifier: Modifier = Modifier,
    cellContent: @Composable RowScope.(T) -> Unit,
    cellPaddingProvider: (columnIndex: Int) -> PaddingValues,
    columnModifierProvider: (RowScope.(columnIndex: Int) -> Modifier),
    columnAlignmentProvider: (columnIndex: Int) -> Alignment,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        // The column modifier is called inside the Row, so it can use RowScope modifiers such as
        // weight. Padding is chained after it, so it sits inside the column's size. The content
        // runs with the Row as receiver, not the Box.
        cells.forEachIndexed { index, cell ->
            Box(
                modifier =
                    columnModifierProvider(index)
                        .padding(cellPaddingProvider(index)),
                contentAlignment = columnAlignmentProvider(index),
            ) {
                this@Row.cellContent(cell)
            }
        }
    }
}
