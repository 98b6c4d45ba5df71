/*
 * Shows caller-supplied ad content centred inside a white, rounded card of fixed 330 by 380 dp
 * size. An optional map of test tags supplies the card's test tag, and a preview renders the card
 * with placeholder text.
 */
package com.belvelix.realtor.common.ui.components.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * Key looked up in the tags map; the value stored under it becomes the card's test tag.
 */
const val DISCOVER_MEDIA_AD_LATEST_UPDATES_ID = "DISCOVER_MEDIA_AD_LATEST_UPDATES_ID"

@Composable
fun LatestUpdateAdCard(modifier: Modifier = Modifier, adContent: @Composable () -> Unit, tags: Map<String, String> = mapOf()) {
    // The fixed height and width come after the caller's modifier in the chain, so padding passed
    // in (as in the preview) sits outside the card.
    Card(
        modifier = modifier
            .height(380.dp)
            .width(330.dp)
            .testTag(tags[DISCOVER_MEDIA_AD_LATEST_UPDATES_ID] ?: ""),
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(containerColor = white),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        // Centered content
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The content is drawn inside a Box that fills the whole card, so content smaller than
            // the card is centred both ways.
            adContent.invoke()
        }
    }
}

@Preview
@Composable
fun LatestUpdateAdCardPreview() {
    // Padding keeps the card's elevation and rounded corners from touching the preview's edges.
    LatestUpdateAdCard(modifier = Modifier.padding(16.dp), adContent = {
        Text("Your Ad")
    })
}
