/*
 * Draws a full-screen gallery's bottom bar: a thin top rule above a translucent shadowed row of up
 * to three equal-width icon buttons for share, like and info. The caller supplies every click
 * handler and the liked flag, so the like icon changes only when the caller passes a new isLiked.
 * The info button also flips a state that lives inside this composable and picks the filled or
 * outline info icon.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.theme.TransparentGrey
import com.belvelix.realtor.rdc.ui.R

const val OFF_WHITE = 0xFFDFDFDF
const val LIGHT_GREY = 0xFF2B2B2B

@Composable
fun GalleryBottomBar(
    shareOnClick: () -> Unit,
    likeOnClick: () -> Unit,
    infoOnClick: () -> Unit,
    isLiked: Boolean,
    showInfoButton: Boolean,
    showLikeButton: Boolean
) {

    // Remembered per call site and never reset from outside, so it survives recomposition and
    // flips on every info tap.
    val showInfoPanelDetails = remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A 1dp full-width strip in OFF_WHITE that divides the bar from the content above.
        Box(modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(Color(OFF_WHITE))
        )
        Row(
            modifier = Modifier
                .shadow(
                    elevation = 10.dp, ambientColor = TransparentGrey,
                    spotColor = TransparentGrey
                )
                .fillMaxWidth()
                .height(38.dp)
                .background(TransparentGrey),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The share button is always shown; weight(1f) splits the row equally among the
            // visible buttons, so with all three each takes a third and with share alone it fills
            // the width.
            DrawableButton(shareOnClick,
                R.drawable.share_android_24,
                modifier = Modifier
                    .weight(1f)
                    .testTag(tag = "homes_ldp_fullScreenGalleryBottomBar_shareButton")
            )
            // isLiked only chooses the icon and test tag here; tapping calls likeOnClick and
            // nothing is flipped locally.
            if (showLikeButton) {
                DrawableButton(
                    likeOnClick,
                    if (isLiked) R.drawable.heart_filled_24_white else R.drawable.heart_24,
                    modifier = Modifier
                        .weight(1f)
                        .testTag(
                            tag = if (isLiked) "homes_ldp_fullScreenGalleryBottomBar_unLikeButton"
                            else "homes_ldp_fullScreenGalleryBottomBar_likeButton"
                        )
                )
            }
            if (showInfoButton) {
            DrawableButton(
                {
                    // The parent callback runs first, then the local toggle flips, so infoOnClick
                    // cannot see the new icon state.
                    infoOnClick()
                    showInfoPanelDetails.value = !showInfoPanelDetails.value
                },
                if (showInfoPanelDetails.value) R.drawable.info_filled_24 else R.drawable.info_24,
                modifier = Modifier
                    .weight(1f)
                    .testTag(tag = "homes_ldp_fullScreenGalleryBottomBar_infoButton")
            )
            }
       }
    }
}


/**
 * Preview shows all three buttons with the like button unliked.
 */
@Compose30Preview()
@Composable
fun GalleryBottomBarPreview() {
    GalleryBottomBar(
        shareOnClick = {},
        likeOnClick = {},
        infoOnClick = {},
        isLiked = false,
        showInfoButton = true,
        showLikeButton = true
    )
}
