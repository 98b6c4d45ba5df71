/*
 * Renders a one-line heading that starts with the R.string.rdc_real text in an accent color,
 * followed by caller-supplied text and a smaller trailing superscript. Semantics are collapsed so
 * accessibility services announce the row as a single label instead of three texts. The previews
 * below render the component with different appended and superscript resource pairs, always using
 * the default color.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.belvelix.realtor.rdc.ui.R

@Composable
fun RealViewText(
    modifier: Modifier = Modifier,
    color: Color = colorResource(id = R.color.realtor_red),
    appendedText: String,
    superscript: String
) {
    // mergeDescendants groups the row as one node, and clearAndSetSemantics then drops the
    // children's own descriptions so only the label below is read.
    Row(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .clearAndSetSemantics {
                // The label uses the literal "Real" rather than R.string.rdc_real, so changing
                // that resource does not change what is announced; no separators are added, so
                // "View" plus "2" yields "RealView2 heading".
                contentDescription = "Real$appendedText$superscript heading"
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only this first segment takes the color parameter; the appended text and superscript
        // keep their components' own styling.
        RdcHeading2Text(
            text = stringResource(R.string.rdc_real),
            color = color
        )
        RdcHeading2Text(text = appendedText)
        // The superscript effect comes only from the smaller heading 6 style, and CenterVertically
        // centers it on the row's midline rather than raising it.
        RdcHeading6Text(text = superscript)
    }
}

@Preview
@Composable
fun RealEstimatePreview() {
    RealViewText(
        appendedText = stringResource(
            id = R.string.rdc_estimate
        ),
        superscript = stringResource(id = R.string.rdc_sm)
    )
}

@Preview
@Composable
fun RealEstimatePreviewNoSuperscript() {
    RealViewText(
        appendedText = stringResource(
            id = R.string.rdc_estimate
        ),
        superscript = stringResource(id = R.string.rdc_tm)
    )
}

@Preview
@Composable
fun RealViewPreview() {
    RealViewText(
        appendedText = stringResource(
            id = R.string.rdc_view
        ),
        superscript = stringResource(id = R.string.rdc_tm)
    )
}

@Preview
@Composable
fun RealViewPreviewNoSuperscript() {
    RealViewText(
        appendedText = stringResource(
            id = R.string.rdc_view
        ),
        superscript = stringResource(id = R.string.rdc_tm)
    )
}
