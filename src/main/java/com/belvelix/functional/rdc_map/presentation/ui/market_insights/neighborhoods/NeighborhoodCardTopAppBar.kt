/*
 * Draws the header row of a neighborhood card: a title over a subtitle on the left and a close
 * icon button on the right that calls onClose. The text column takes the width left after the
 * button column, so a long title wraps instead of pushing the button out of the row.
 */
package com.belvelix.functional.rdc_map.presentation.ui.market_insights.neighborhoods

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.belvelix.functional.rdc_map.R
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text

/**
 * onClose defaults to a no-op, so a card built without it shows a close button that does nothing
 * when tapped.
 */
@Composable
fun NeighborhoodCardTopAppBar(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    onClose: () -> Unit = {},
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(20.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives this column the row width that remains once the button column is
        // measured, and mergeDescendants makes accessibility services treat title and subtitle as
        // one element.
        Column(
            modifier =
                modifier
                    .weight(1f)
                    .semantics(
                        mergeDescendants = true, properties = {},
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            RdcHeading2Text(
                text = title,
                testTag = "search_neighborhoodCard_title_text",
            )

            RdcBody1Text(
                text = subtitle,
                testTag = "search_neighborhoodCard_subtitle_text",
            )
        }

        // Because the row uses Alignment.Top, this column's top lines up with the title rather
        // than being centred against both text lines.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            IconButton(
                onClick = { onClose() },
                modifier =
                    Modifier.testTag("search_neighborhoodCard_closeButton_button"),
            ) {
                // contentDescription is null, so the icon adds no spoken label of its own, and
                // tests locate the control by the IconButton's test tag.
                Icon(
                    painter = painterResource(R.drawable.close),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            }
        }
    }
}
