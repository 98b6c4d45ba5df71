/*
 * Renders the placeholder for an empty recent-activity list: a full-width illustration, a centered
 * message and two filled buttons, stacked in a horizontally centered column. Both buttons show the
 * same start-search label. Their click handlers are the private functions at the bottom of the
 * file, whose bodies are empty. The caller's modifier applies only to the outer column.
 */
package com.obdato.foryou.presentation.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.obdato.foryou.R

@Composable
fun RecentActivityEmptyState(
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so any padding or size it carries wraps the
    // full-width, content-height sizing added here.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {

        // The illustration stretches to the column's full width at a fixed 130 dp height, and its
        // content description is loaded from a string resource so screen readers can announce it.
        Image(
            painter = painterResource(R.drawable.no_recent_activity),
            contentDescription = stringResource(R.string.no_recent_activity_image_description),
            modifier = Modifier
                .fillMaxWidth()
                .height(130.dp),
        )

        val emptyStateMessageText = stringResource(R.string.no_recent_activity_text)
        // The message text is centered so wrapped lines stay aligned under the illustration.
        RdcBody1Text(
            text = emptyStateMessageText,
            textAlign = TextAlign.Center,
            automationId = "rmn_feed_recent_activities_no_recent_activity_text"
        )

        // The label is kept in a local so the same string serves as both the visible button text
        // and the accessibility description set in the semantics block below.
        val startSearchButtonText = stringResource(R.string.start_search)
        FilledButton(
            text = startSearchButtonText,
            onClick = ::onStartSearchClick,
            modifier = Modifier
                .padding(top = 8.dp)
                .wrapContentWidth()
                .semantics {
                    // Sets the spoken description of the button node to its visible label.
                    contentDescription = startSearchButtonText
                },
            automationId = "rmn_feed_recent_activities_no_recent_activity_start_search_button"
        )

        // The second button reads the same start_search string, but it has no semantics override
        // and no automationId, and its lambda forwards to the second private handler.
        FilledButton(
            text = stringResource(R.string.start_search),
            onClick = { onSecondaryButtonClick() },
            modifier = Modifier
                .padding(top = 8.dp)
                .wrapContentWidth(),
        )
    }
}

// No action is attached to this button.
private fun onStartSearchClick() {
}

// No action is attached to this button.
private fun onSecondaryButtonClick() {
}
