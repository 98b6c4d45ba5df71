/*
 * Draws a 32dp circular avatar loaded from a URL, written as a BoxScope extension so it can be
 * aligned inside its parent Box.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.ImageComponent

@Composable
internal fun BoxScope.AgentAvatarForImageGrid(url: String) {
    // Modifier order matters: padding comes before size, so the laid-out box is 44dp and the image
    // fills its top-left 32dp, shifting the centered avatar 6dp up and left; the border is drawn
    // with the same circle shape before the clip.
    ImageComponent(
        modifier = Modifier
            .padding(
                end = 12.dp,
                bottom = 12.dp
            )
            .size(32.dp)
            .border(width = 1.dp, color = Color.Gray, shape = CircleShape)
            .clip(shape = CircleShape)
            .align(Alignment.Center)
            .testTag("rmn_collections_shared_by_agent_avatar"),
        painterUrl = url,
        contentScale = ContentScale.Crop
    )
}
