package com.belvelix.ldplib.presentation.ui.component.historytable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belvelix.ldplib.presentation.model.HeaderCell
import com.belvelix.ldplib.presentation.model.HeaderTableData

/**
 * A composable that displays a data table with headers and rows, where each cell can contain
 * arbitrary composable content. The table automatically handles scrolling and data organization.
 *
 * @param T The type of the row content in the table
 * @param headerData Configuration for table headers
 * @param rows List of data rows to display
 * @param extractCellsFromRow Function to convert each row into header cells for display
 * @param modifier Optional modifier to apply to the table
 * @param disableScroll When true, removes vertical scrolling (default: false)
 * @param maxRows Maximum number of rows to display (default: Int.MAX_VALUE)
 * @param cellContent Composable that defines how to render each cell's content
 * @param cellAction Optional click handler for header cells
 * @param columnModifierProvider Function to determine modifiers for each column (default: equal weights)
 * @param columnAlignmentProvider Function to determine alignment for each column (default: CenterStart)
 *
 * @see HeaderTableData for details on header configuration
 * @see HeaderCell for cell configuration options
 */
@Composable
fun <T> HistoryTable(
    headerData: HeaderTableData,
    rows: List<T>,
    extractCellsFromRow: (index: Int, row: T) -> List<HeaderCell>,
    modifier: Modifier = Modifier,
    disableScroll: Boolean = false,
    maxRows: Int = Int.MAX_VALUE,
    cellContent: @Composable RowScope.(cell: HeaderCell) -> Unit,
    cellAction: (headerCell: HeaderCell, index: Int) -> Unit = { _, _ -> },
    columnModifierProvider: RowScope.(index: Int) -> Modifier = defaultColumnModifier,
    columnAlignmentProvider: (index: Int) -> Alignment = defaultColumnAlignmentProvider,
) {
    // The padding lambda captures headers.size, so it is remembered per headers value and rebuilt
    // when the header list changes.
    val headers = headerData.cells

    // First and last columns drop their outer horizontal padding
    val cellPaddingProvider: (Int) -> PaddingValues = remember(headers) {
        { index ->
            when (index) {
                // Branches are checked in order. With a single header, index 0 and size - 1
                // coincide, so only the start padding is dropped and the end keeps 12.dp.
                0 -> PaddingValues(start = 0.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
                (headers.size - 1) -> PaddingValues(start = 12.dp, top = 12.dp, end = 0.dp, bottom = 12.dp)
                else -> PaddingValues(12.dp)
            }
        }
    }
    // Only the divider under the header uses the header count. Each data row's divider follows
    // that row's own cell count.
    val maxColumns = headers.size

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .then(
                if (!disableScroll) {
                    // fillMaxSize comes before verticalScroll so the scrolling viewport takes the
                    // parent's size while the content inside may grow taller.
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                } else {
                    Modifier
                        .fillMaxSize()
                }
            )
    ) {
        // Display headers
        HeaderRow(
            headers = headers,
            cellPaddingProvider = cellPaddingProvider,
            columnModifierProvider = columnModifierProvider,
            columnAlignmentProvider = columnAlignmentProvider,
            cellAction = cellAction
        )
        DividerRow(
            count = maxColumns,
            columnModifierProvider = columnModifierProvider
        )

        // Display data rows
        rows
            .take(minOf(rows.size, maxRows))
            .forEachIndexed { rowIndex, row ->
                val rowCells = extractCellsFromRow(rowIndex, row)
                // Rows past maxRows are never extracted or drawn. With 50 rows and maxRows 10,
                // rowIndex runs 0 to 9. A negative maxRows makes take throw.
                DataRow(
                    cells = rowCells,
                    cellContent = cellContent,
                    cellPaddingProvider = cellPaddingProvider,
                    columnModifierProvider = columnModifierProvider,
                    columnAlignmentProvider = columnAlignmentProvider
                )
                DividerRow(
                    count = rowCells.size,
                    columnModifierProvider = columnModifierProvider
                )
            }
    }
}

/**
 * Every column gets weight 1f whatever its index, so three columns each take a third of the row
 * width.
 */
private val defaultColumnModifier: RowScope.(index: Int) -> Modifier = { weightedColumnModifier(it) }

private val defaultColumnAlignmentProvider: (index: Int) -> Alignment = { defaultColumnAlignment(it) }


private fun defaultColumnAlignment(index: Int): Alignment = Alignment.CenterStart

private fun RowScope.weightedColumnModifier(index: Int): Modifier = Modifier.weight(1f)
