/*
 * Renders a heading block with a title, an 8dp gap and an optional subtitle, stacked in a
 * full-width column padded on the start, top and end sides. The caller picks the column's
 * horizontal alignment, and both texts carry test tags.
 */
package com.belvelix.realtor.firsttimeuser.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text

/**
 * Test tags for the title and subtitle nodes; because the column sets testTagsAsResourceId, they
 * are also exposed as resource IDs.
 */
private const val TITLE_FIRST_TIME_USER_TEST_TAG = "title_first_time_user_text"
private const val SUBTITLE_FIRST_TIME_USER_TEST_TAG = "subtitle_first_time_user_text"
private val columnPadding = 20.dp

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FtueQuestionHeadingComponent(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                // No bottom padding
                .padding(start = columnPadding, top = columnPadding, end = columnPadding)
                .semantics {
                    // Applies to this column's descendants, so the title and subtitle tags below
                    // rely on it.
                    testTagsAsResourceId = true
                },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment,
    ) {
        // TextAlign.Center centers lines within the text's own width, while horizontalAlignment,
        // which defaults to Start, places the text block within the column.
        RdcHeading2Text(
            text = title,
            modifier =
                Modifier
                    .testTag(TITLE_FIRST_TIME_USER_TEST_TAG),
            textAlign = TextAlign.Center,
        )
        // The spacer is emitted even when the subtitle is skipped, so a lone title still has 8dp
        // below it.
        Spacer(Modifier.height(8.dp))
        // Null, empty and whitespace-only subtitles are dropped, and the check smart-casts
        // subtitle to a non-null String.
        if (!subtitle.isNullOrBlank()) {
            RdcBody2Text(
                text = subtitle,
                modifier =
                    Modifier
                        .testTag(SUBTITLE_FIRST_TIME_USER_TEST_TAG),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Passes both texts, so the preview shows the subtitle branch.
 */
@Preview
@Composable
fun FtueQuestionHeadingComponentPreview() {
    FtueQuestionHeadingComponent(
        title = "What type of home are you looking for?",
        subtitle = "Personalize your home search. You can change your answers later.",
    )
}
