/*
 * Shows an empty-state block stacked top to bottom: a fixed-size placeholder image, a gap, a
 * centered heading and, only when a retry callback is passed, a retry button. Each null test tag
 * falls back to one of the public default tags below, and a null text falls back to the localized
 * "no results" string, so callers can pass nothing at all.
 */
package com.belvelix.realtor.common.ui.components.screens

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.GenericButton
import com.belvelix.realtor.common.ui.components.ImageComponent
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.rdc.ui.R

/**
 * Image height in dp; together with IMAGE_WIDTH this gives a 145 by 102 dp box.
 */
private const val IMAGE_HEIGHT = 102

private const val IMAGE_WIDTH = 145

/**
 * Default test tags used whenever the matching parameter is null; they are public so UI tests can
 * find the default parts.
 */
const val NO_RESULTS_PHOTO_PLACEHOLDER_TEST_TAG = "noResults_photoPlaceholder_image"
const val NO_RESULTS_TEXT_TEST_TAG = "noResults_noResultsFound_label"
const val NO_RESULTS_RETRY_BUTTON_TEST_TAG = "noResults_retry_button"

private const val RETRY_BUTTON_TOP_SPACING = 24

private const val SPACER_HEIGHT = 29

private const val TEXT_HORIZONTAL_PADDING = 40

@Composable
fun NoResultsFoundComponent(
    imageTestTag: String? = null,
    labelTestTag: String? = null,
    retryTestTag: String? = null,
    onRetryClick: (() -> Unit)? = null,
    text: String? = null
) {
    // The Column sets no horizontal alignment of its own, so the image and button center
    // themselves with align, and the heading centers by filling the width and using centered text.
    Column {
        ImageComponent(
            modifier = Modifier
                .size(IMAGE_WIDTH.dp, IMAGE_HEIGHT.dp)
                .align(Alignment.CenterHorizontally)
                .testTag(imageTestTag ?: NO_RESULTS_PHOTO_PLACEHOLDER_TEST_TAG),
            painter = painterResource(R.drawable.no_image_placeholder_uplift)
        )

        // Fixed 29 dp gap between the image and the heading.
        Spacer(Modifier.height(SPACER_HEIGHT.dp))

        // The heading spans the full width minus 40 dp on each side, so long text wraps inside
        // that band and each line stays centered.
        RdcHeading2Text(
            text = text ?: stringResource(R.string.no_results_found),
            color = colorResource(R.color.figma_text_primary),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = TEXT_HORIZONTAL_PADDING.dp)
                .testTag(labelTestTag ?: NO_RESULTS_TEXT_TEST_TAG),
            align = TextAlign.Center
        )

        // A null onRetryClick drops both the spacer and the button, so no empty 24 dp gap is left
        // under the heading.
        onRetryClick?.let {
            Spacer(Modifier.height(RETRY_BUTTON_TOP_SPACING.dp))
            GenericButton(
                modifier =
                Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .wrapContentWidth()
                    .testTag(retryTestTag ?: NO_RESULTS_RETRY_BUTTON_TEST_TAG),
                backgroundColor = Color.White,
                labelText = stringResource(R.string.retry),
                onClick = it
            )
        }
    }
}

/**
 * Renders the all-defaults state in light and night mode; since onRetryClick is null, the retry
 * button never appears here.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun NoResultsFoundComponentPreview() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        NoResultsFoundComponent()
    }
}
