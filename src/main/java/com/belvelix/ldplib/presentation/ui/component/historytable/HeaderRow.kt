/*
 * Lays out the table's header row by placing each header cell left to right, vertically centred.
 * Each cell's modifier is the column modifier followed by that column's padding. Its alignment
 * comes from the alignment provider, and a click reports the cell with its column index.
 */
package com.belvelix.ldplib.presentation.ui.component.historytable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.belvelix.ldplib.presentation.model.HeaderCell

@Composable
internal fun HeaderRow(
    headers: List<HeaderCell>,
    cellPaddingProvider: (Int) -> PaddingValues,
    columnModifierProvider: RowScope.(Int) -> Modifier,
    columnAlignmentProvider: (Int) -> Alignment,
    cellAction: (HeaderCell, Int) -> Unit = { _, _ -> }
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The full package path is needed because the imported model class HeaderCell would
        // otherwise shadow this package's HeaderCell composable. The index passed to each provider
        // must match the column index used for data rows so that columns line up.
        headers.forEachIndexed { index, headerCell ->
            com.belvelix.ldplib.presentation.ui.component.historytable.HeaderCell(
                header = headerCell,
                onClick = { cellAction(headerCell, index) },
                modifier = columnModifierProvider(index).padding(cellPaddingProvider(index)),
                alignment = columnAlignmentProvider(index)
            )
        }
    }
}
