/*
 * Draws an agent's photo as a 48dp circle that Glide loads from a URL, with optional white and
 * gradient rings. One modifier chain holds the caller's modifier first, then the rings and the
 * clip, then the fixed size. conditionalProperty adds each ring only when its flag is set. A
 * failed load shows a bundled placeholder drawable.
 */
package com.belvelix.realtor.common.ui.components.screens.agent_profile

import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.belvelix.realtor.common.ui.components.theme.rpsGradient
import com.belvelix.realtor.rdc.ui.R

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun AgentProfilePhotoImage(
    modifier: Modifier = Modifier,
    photoUrl: String,
    hasBorder: Boolean = false,
    isHighlighted: Boolean = false,
) {
    // Each border draws over the content inside it. With isHighlighted, the outer 2dp gradient
    // ring covers the outer half of the 4dp white ring, which leaves a 2dp white gap between the
    // gradient and the photo. When both flags are true, the 4dp white ring covers the 2dp one.
    GlideImage(
        model = photoUrl,
        contentDescription = "Agent profile photo",
        modifier = modifier
            .conditionalProperty(
                condition = isHighlighted,
                modifier = {
                    border(
                        BorderStroke(2.dp, rpsGradient),
                        CircleShape
                    )
                }
            )
            .clip(CircleShape)
            .conditionalProperty(
                condition = hasBorder,
                modifier = {
                    border(2.dp, Color.White, CircleShape)
                }
            )
            .conditionalProperty(
                condition = isHighlighted,
                modifier = {
                    border(
                        4.dp,
                        Color.White,
                        CircleShape
                    )
                }
            )
            .size(48.dp)
            .testTag("agentProfiles_ltkTeams_agentCard_agentPhoto"),
        contentScale = ContentScale.Crop,
        failure = placeholder(R.drawable.no_image_placeholder_uplift)
    )
}

/**
 * Stacks the plain, white-bordered and highlighted variants 10dp apart, all with the same URL.
 */
@Composable
fun AgentProfilePhotoImagePreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        AgentProfilePhotoImage(
            photoUrl = "https://images.example/agent-profile-photo.webp",
        )

        AgentProfilePhotoImage(
            photoUrl = "https://images.example/agent-profile-photo.webp",
            hasBorder = true
        )

        AgentProfilePhotoImage(
            photoUrl = "https://images.example/agent-profile-photo.webp",
            isHighlighted = true
        )
    }
}

/**
 * Applies the builder to the receiver when condition is true and otherwise returns the receiver
 * unchanged. This lets optional steps sit inside one fluent chain without breaking it.
 */
fun Modifier.conditionalProperty(
    condition: Boolean,
    modifier: Modifier.() -> Modifier
): Modifier = if (condition) {
    modifier(this)
} else {
    this
}
