/*
 * Renders a vertically scrolling column of fifteen placeholder text rows, each labelled with the
 * given text and its row number. The scroll state comes from the caller, so the scroll position is
 * held outside this composable.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SearchFiltersScrollableContent(
    text: String,
    scrollState: ScrollState
) {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .verticalScroll(scrollState)
    ) {
        // Rows are numbered from 0 to 14, each padded by 20dp on every side.
        repeat(15) { idx ->
            Text(
                text = "$text Test Text $idx",
                modifier = Modifier
                    .padding(20.dp)
            )
        }
    }
}
