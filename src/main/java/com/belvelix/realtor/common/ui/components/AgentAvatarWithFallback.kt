/*
 * Draws a circular agent avatar inside a Box padded on its end side, choosing one of three
 * branches in order. The first branch loads a remote image when the profile reports an avatar. The
 * second shows white initials on a black circle when it reports initials. Otherwise a Glide image
 * with no model falls to the ic_avatar failure placeholder. All three branches share the styling
 * size, the RoundedCornerShape(50) clip (50 percent corners, a circle for a square size) and an
 * optional white border.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.belvelix.realtor.common.ui.components.helpers.xConditional
import com.belvelix.realtor.common.ui.utils.model.AgentAvatarProfileData
import com.belvelix.realtor.common.ui.utils.model.AvatarContent
import com.belvelix.realtor.common.ui.utils.model.AvatarStyling
import com.belvelix.realtor.rdc.ui.R

/**
 * Avatar component that supports both image and text display
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun AgentAvatarWithFallback(
    avatarProfileData: AgentAvatarProfileData,
    modifier: Modifier = Modifier,
    styling: AvatarStyling = AvatarStyling(),
    content: AvatarContent = AvatarContent()
) {
    // The end padding goes on the caller's modifier, so the gap sits outside the circle, while
    // each branch sets its own size on its child.
    Box(
        modifier = modifier.padding(end = styling.padding)
    ) {
        when {
            // hasAvatar is tested before hasInitials, so a profile with both shows the image, and
            // an empty URL is handed to Glide as null instead of an empty string so that it ends
            // at the failure placeholder.
            avatarProfileData.hasAvatar -> {
                // Load and display actual avatar image
                GlideImage(
                    model = avatarProfileData.avatarUrl?.ifEmpty { null },
                    contentDescription = content.description,
                    modifier = Modifier
                        .size(styling.iconSize)
                        .clip(RoundedCornerShape(50))
                        .xConditional(styling.showAvatarBorder) {
                            // The 2 dp border reuses the clip shape so it follows the circle's
                            // edge; without showAvatarBorder no border modifier is added at all.
                            border(androidx.compose.ui.unit.Dp(2f), Color.White, RoundedCornerShape(50))
                        },
                    contentScale = content.scale,
                    failure = placeholder(R.drawable.ic_avatar)
                )
            }
            
            // Reached only when hasAvatar is false.
            avatarProfileData.hasInitials -> {
                // Display initials with background
                val initialsModifier = Modifier
                    .size(styling.iconSize)
                    .clip(RoundedCornerShape(50))
                    .xConditional(styling.showAvatarBorder) {
                        border(androidx.compose.ui.unit.Dp(2f), Color.White, RoundedCornerShape(50))
                    }
                
                // The black background comes after the clip in the chain, so it fills only the
                // circle and not the square around it.
                Box(
                    modifier = initialsModifier.background(Color.Black),
                    contentAlignment = Alignment.Center
                ) {
                    // If initials is null even though hasInitials is true, the black circle is
                    // drawn with no text.
                    avatarProfileData.initials?.let { initials ->
                        RdcHeading2Text(
                            text = initials,
                            textAlign = TextAlign.Center,
                            color = Color.White,
                            fontSize = styling.fontSize
                        )
                    }
                }
            }
            
            else -> {
                // Display default avatar icon
                GlideImage(
                    model = null,
                    contentDescription = content.description,
                    modifier = Modifier
                        .size(styling.iconSize)
                        .clip(RoundedCornerShape(50))
                        .xConditional(styling.showAvatarBorder) {
                            // This fallback passes a null model on purpose, so the failure
                            // placeholder is the only thing it can show.
                            border(androidx.compose.ui.unit.Dp(2f), Color.White, RoundedCornerShape(50))
                        },
                    contentScale = content.scale,
                    failure = placeholder(R.drawable.ic_avatar)
                )
            }
        }
    }
}
