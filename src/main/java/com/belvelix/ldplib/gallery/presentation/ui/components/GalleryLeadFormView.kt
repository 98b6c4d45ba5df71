/*
 * Draws a centered panel that shows the listing's first photo at half opacity, with a white title
 * and one or two outline buttons layered over it. `isFullScreen` only changes how the photo box
 * and image are sized. `isSplitLayout` picks the title string and chooses between a row of
 * separately gated lead-form and call buttons and a single button labeled by `messageRes`. The
 * composable keeps no state: every click is passed straight to the caller's `leadFormClick` or
 * `callButtonOnClick`.
 */
package com.belvelix.ldplib.gallery.presentation.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.belvelix.ldplib.R
import com.belvelix.ldplib.gallery.presentation.ui.state.PhotosDataModel
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.theme.transparent
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor_core.javalib.model.ListingImageInfo

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GalleryLeadFormView(
    padding: PaddingValues,
    photosModel: PhotosDataModel,
    isFullScreen: Boolean,
    leadFormClick: () -> Unit,
    messageRes: Int,
    callButtonOnClick: () -> Unit,
    showCallButton: Boolean,
    showLeadFormButton: Boolean,
    isSplitLayout: Boolean,
) = Column(
    modifier = Modifier
        .padding(padding)
        .fillMaxSize(),
    verticalArrangement = Arrangement.Center
) {
    // load listing image
    val imageUrl = if (photosModel.photos.isNotEmpty()) photosModel.photos[0].href else ""
    // `photos` is checked before index 0 is read, so an empty gallery does not throw. The
    // wrapper's `largeUrl`, not the raw href, is what Glide loads below.
    val listingImage = ListingImageInfo(imageUrl)

    // In full screen the box takes only the image's height, which lets the parent column's center
    // arrangement place it vertically; otherwise the box spans the full width.
    val boxModifier = if (isFullScreen) Modifier.wrapContentHeight() else Modifier.fillMaxWidth()

    Box(
        modifier = boxModifier
    ) {
        // Full screen fills the width and lets the height exceed the box's constraints. Otherwise
        // the image fills the height, its width may overflow, and it is centered in the box.
        val imageModifier = if (isFullScreen) {
            Modifier
                .wrapContentHeight(unbounded = true)
                .fillMaxWidth()
        } else {
            Modifier
                .fillMaxHeight()
                .wrapContentWidth(unbounded = true)
                .align(Alignment.Center)
        }

        // Children of a Box are drawn in order, so this half-transparent image sits beneath the
        // title and buttons added after it.
        GlideImage(
            model = listingImage.largeUrl,
            contentDescription = "Listing image",
            modifier = imageModifier,
            alpha = 0.5f,
            contentScale = ContentScale.FillWidth
        )

        // The title and the buttons are both centered in the box; the 100dp bottom padding shifts
        // the title's centered slot upward so it does not overlap them.
        val textModifier = Modifier.align(Alignment.Center).padding(bottom = 100.dp)

        RdcBody1SemiBoldText(
            text = stringResource(
                id = if (isSplitLayout) R.string.gallery_lead_form_split_title else R.string.gallery_lead_form_title,
            ),
            modifier = textModifier,
            color = Color.White,
        )

        // In split layout the two visibility flags decide the buttons and `messageRes` is not
        // used; in the default layout the flags are ignored.
        if (isSplitLayout) {
            // For split layout, separate the lead form and call buttons.
            Row(
                modifier = Modifier.align(Alignment.Center)
            ) {
                if (showLeadFormButton) {
                    OutlineButton(
                        modifier = Modifier.wrapContentWidth(),
                        backgroundColor = transparent,
                        borderStroke = BorderStroke(
                            width = 1.dp,
                            color = white
                        ),
                        text = stringResource(id = R.string.gallery_lead_form_button),
                        textColor = Color.White,
                        onClick = { leadFormClick() })

                }
                // The gap is added only when both buttons show, so a lone button stays exactly
                // centered in the row.
                if (showLeadFormButton && showCallButton) {
                    Spacer(modifier = Modifier.width(20.dp))
                }
                // This is the only button that calls `callButtonOnClick`; if both flags are false
                // the row is empty and only the title and image remain.
                if (showCallButton) {
                    OutlineButton(
                        modifier = Modifier.wrapContentWidth(),
                        backgroundColor = transparent,
                        borderStroke = BorderStroke(
                            width = 1.dp,
                            color = white
                        ),
                        text = stringResource(id = R.string.gallery_call_button),
                        textColor = Color.White,
                        onClick = { callButtonOnClick() })

                }
            }
        } else {
            // For default layout, just show one button.
            OutlineButton(
                modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentWidth(),
                backgroundColor = transparent,
                borderStroke = BorderStroke(
                    width = 1.dp,
                    color = white
                ),
                text = stringResource(id = messageRes),
                textColor = Color.White,
                onClick = { leadFormClick() })

        }
    }
}
