package com.belvelix.realtor.common.ui.components.helpers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Adds [composables] to a lazy row, each drawn by [composable] with its index; the first item gets
 * [maxMargin] before it and the last item [maxMargin] after it, so the row starts and ends inset.
 */
fun <T> LazyListScope.xAddDynamicMargin(
    composables: List<T>,
    maxMargin: Dp,
    composable: @Composable LazyItemScope.(T, Int) -> Unit,
) {
    itemsIndexed(composables) { index, item ->
        Box(
            modifier = Modifier.padding(
                start = if (index == 0) maxMargin else 0.dp,
                end = if (index == composables.lastIndex) maxMargin else 0.dp,
            )
        ) {
            composable(item, index)
        }
    }
}
