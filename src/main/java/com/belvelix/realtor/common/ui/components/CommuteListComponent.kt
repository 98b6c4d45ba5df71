/*
 * Shows commute-time options as a horizontally scrolling row with one circle per CommuteModel, and
 * passes taps on a circle to a caller-supplied callback. The two previews render sample lists, one
 * of which has a model built with a third argument of true.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.uimodels.CommuteModel

@Preview
@Composable
private fun CommuteComponentPreview() {
    CommuteListComponent(
        modifier = Modifier,
        list = listOf(
            CommuteModel(5, "5\nmin"),
            CommuteModel(10, "10\nmin"),
            CommuteModel(20, "20\nmin")
        )
    )
}

@Preview
@Composable
private fun CommuteComponentSelectedPreview() {
    CommuteListComponent(
        modifier = Modifier,
        list = listOf(
            CommuteModel(30, "30\nmin", true),
            CommuteModel(40, "40\nmin"),
            CommuteModel(50, "50\nmin")
        )
    )
}

/**
 * Selection comes from the models passed in, and taps are only reported through
 * onCommuteOptionSelected, which ignores them by default. A caller-supplied state lets the caller
 * read or drive the scroll position. An empty list draws an empty row.
 */
@Composable
fun CommuteListComponent(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    list: List<CommuteModel> = emptyList(),
    onCommuteOptionSelected: ((model: CommuteModel) -> Unit) = {}
) {
    // The 20.dp padding insets the first and last circles but scrolls with the content, and 12.dp
    // separates neighbours.
    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(
            horizontal = 20.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Circles follow list order, and whatever CommuteCircleComponent passes to onClick is
        // forwarded unchanged.
        items(list) { model ->
            CommuteCircleComponent(onClick = { onCommuteOptionSelected(it) }, model = model)
        }
    }
}
