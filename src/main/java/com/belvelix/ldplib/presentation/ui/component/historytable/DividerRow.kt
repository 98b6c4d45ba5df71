/*
 * Draws one divider per column in a Row, each sized by the same column modifier provider, so it
 * lines up with DataRow cells that use that provider.
 */
package com.belvelix.ldplib.presentation.ui.component.historytable

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belvelix.realtor.common.ui.components.theme.grey250

@Composable
fun DividerRow(
    count: Int,
    columnModifierProvider: (RowScope.(columnIndex: Int) -> Modifier),
) {
    Row {
        // A count of zero gives an empty Row.
        repeat(count) { index ->
            Divider(
                modifier = columnModifierProvider(index),
                color = grey250,
            )
        }
    }
}
