/*
 * Hosts caller-supplied ad content in a full-width, transparent, lightly elevated rounded card.
 * The card animates its size whenever that content resizes.
 */
package com.belvelix.discover.presentation.ui.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@Composable
fun DiscoverAdCard(
    modifier: Modifier = Modifier,
    adContent: @Composable () -> Unit,
) {
    // The caller's modifier is applied first. The padding comes after fillMaxWidth, so it insets
    // the card inside the full width. animateContentSize then animates size changes of what the
    // card holds, and the test tag lets UI tests locate the section.
    Card(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(16.dp)
                .animateContentSize()
                .testTag("discover_media_ad_section"),
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        // adContent runs inside the card's content scope, so its size changes drive the animation
        // above.
        adContent()
    }
}
