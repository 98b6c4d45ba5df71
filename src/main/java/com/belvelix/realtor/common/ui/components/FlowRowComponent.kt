/*
 * Renders one composable per list item inside a FlowRow, which wraps items onto new lines. By
 * default, items are spaced 5dp apart both horizontally and vertically.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable

@Composable
fun <T> FlowRowComponent(
    modifier: Modifier = Modifier,
    list: List<T>? = null,
    vertical: Arrangement.Vertical = Arrangement.spacedBy(5.dp),
    horizontal: Arrangement.Horizontal = Arrangement.spacedBy(5.dp),
    content: @Composable (item: T) -> Unit,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = horizontal,
        verticalArrangement = vertical,
    ) {
        // A null list, which is the default, leaves the FlowRow empty; otherwise items appear in
        // list order.
        list?.forEach {
            content(it)
        }
    }
}
