/*
 * Draws a fixed-size, indeterminate circular progress indicator whose color, track color, size,
 * stroke width and accessibility label all come from one SpinnerParams value. The outer Box
 * carries the size and the spoken description. The indicator inside is given the same size, so it
 * fills the box.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun Spinner(
    modifier: Modifier = Modifier,
    params: SpinnerParams = SpinnerParams(),
) {
    Box(
        modifier =
            modifier
                .size(params.size)
                .semantics(mergeDescendants = false) {
                    // With mergeDescendants false, the box is its own semantics node, and screen
                    // readers announce this description for it.
                    contentDescription = params.contentDescription
                },
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(params.size),
            color = params.color,
            strokeWidth = params.strokeWidth,
            trackColor = params.trackColor,
        )
    }
}

// Example usage previews
@Preview
@Composable
private fun SpinnerPreview() {
    Column {
        Text(text = "Regular Spinner")
        Spinner()
        Text(text = "Small Spinner")
        // Both sized previews keep the same stroke-to-size ratio, 1.5/16 = 3/32, so only the scale
        // changes between them.
        Spinner(modifier = Modifier, params = SpinnerParams(size = 16.dp, strokeWidth = 1.5.dp))
        Text(text = "Large Spinner")
        Spinner(modifier = Modifier, params = SpinnerParams(size = 32.dp, strokeWidth = 3.dp))
    }
}
