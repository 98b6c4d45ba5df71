/*
 * Renders a map legend header row with a title, a source caption followed by a tappable source
 * link, and a close icon button at the trailing edge. The title is marked as an accessibility
 * heading and is spoken as accessibilityText instead of its visible text. Tapping the link hands
 * sourceUrl to onSourceClick and the component opens nothing itself; the close button calls
 * onCloseClick. Both callbacks default to no-ops, so the header still renders when a caller passes
 * neither. The text column is weighted to take all width the close button leaves, so long text is
 * squeezed while the button keeps its size.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcCaption2Text
import com.belvelix.realtor.common.ui.components.RdcCaption2TextLink
import com.belvelix.realtor.common.ui.components.RdcHeading5Text

@Composable
fun MapLegendHeaderView(
    modifier: Modifier = Modifier,
    title: String,
    accessibilityText: String,
    sourceLabel: String,
    sourceValue: String,
    sourceUrl: String,
    onSourceClick: (String) -> Unit = {},
    onCloseClick: () -> Unit = {},
) {
    Row(
        modifier = modifier.padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Remembered so the same interaction source survives recomposition and the link's pressed
        // and ripple state isn't reset on every redraw; it lives in the outer Row scope but only
        // the source link uses it.
        val mutableInteractionSource = remember {
            MutableInteractionSource() }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row (verticalAlignment = Alignment.CenterVertically) {
                RdcHeading5Text(
                    title,
                    modifier = Modifier
                        .semantics(mergeDescendants = false) {
                            // Marks the title as a heading so screen-reader users can jump to it,
                            // while contentDescription replaces the spoken title text with
                            // accessibilityText.
                            heading()
                            contentDescription = accessibilityText
                        },
                    testTag = "search_mapView_legend_title_text",
                )
                // Keeps an 8dp gap between the title and the source caption, which share one line
                // with the link.
                Spacer(modifier = Modifier.width(8.dp))
                RdcCaption2Text(
                    sourceLabel,
                    testTag = "search_mapView_legend_sourceTitle_text"
                )
                // The click handler sends sourceUrl, not the displayed sourceValue, so the visible
                // link text and its target can differ; a ripple with Color.Unspecified falls back
                // to the theme's default ripple color.
                RdcCaption2TextLink(
                    sourceValue,
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .clickable(
                            interactionSource = mutableInteractionSource,
                            indication = ripple(color = Color.Unspecified),
                            onClick = { onSourceClick(sourceUrl) }
                        )
                        .semantics(mergeDescendants = false) {
                            // Adds ". Button" after the value so a screen reader announces the
                            // link text and that it is actionable, for example "Census. Button".
                            contentDescription = "$sourceValue. Button"
                        },
                    testTag = "search_mapView_legend_sourceUrl_text",
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            IconButton(
                onClick = { onCloseClick() },
                modifier = Modifier.testTag("search_mapView_legend_closeButton_button"),
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Close",
                )
            }
        }
    }
}
