/*
 * Renders a page heading made of a title and, only when the subtitle has visible text, a subtitle
 * 4 dp below it. Both texts are centred and carry fixed test tags. The column fills the width and
 * its horizontal alignment comes from the caller.
 */
package com.obdato.feature.ftue.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.black_secondary

@Composable
fun FtueQuestionHeadingComponent(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
) {
    // The caller's modifier comes first, and the width fill, padding and semantics are chained
    // after it. The bottom padding is zero, so whatever follows the heading sits directly under
    // the last text line.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = padding,top = padding, end = padding, bottom = 0.dp)
            .semantics(
                properties = {
                    // Expose test tags as resource ids for UI automation
                    testTagsAsResourceId = true
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment
    ) {
        // TextAlign.Center centres the lines inside the text's own bounds. The horizontalAlignment
        // parameter only positions that text block within the column.
        RdcHeading2Text(
            title,
            Modifier.testTag("title_first_time_user_text"),
            textAlign = TextAlign.Center,
            color = black_secondary
        )
        // isNullOrBlank treats null, empty and whitespace-only text the same way. In each of these
        // cases both the spacer and the subtitle are skipped, so a subtitle of "   " adds no
        // height.
        if (!subtitle.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(4.dp))
            RdcBody2Text(
                subtitle,
                Modifier.testTag("subtitle_first_time_user_text"),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Declared after its use, which Kotlin allows for top-level properties. It is shared by the start,
 * top and end padding and is private to this file.
 */
private val padding = 20.dp
