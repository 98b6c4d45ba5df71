/*
 * Shows one listing image full screen in landscape, with a close button and a page counter laid
 * over it. The caller supplies the image, the page numbers and the close action, and nothing here
 * keeps state or changes pages.
 */
package com.belvelix.ldplib.gallery.presentation.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.belvelix.ldplib.gallery.util.GalleryUtils
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.WhiteCloseButton
import com.belvelix.realtor_core.javalib.model.ListingImageInfo

/**
 * Draws a single page only; the counter shows currentPage and pageCount exactly as the caller
 * passes them.
 */
@Composable
fun LandscapeImageGallery(
    paddingValues: PaddingValues,
    listingImageInfo: ListingImageInfo,
    currentPage: Int,
    pageCount: Int,
    finishOnClick: () -> Unit
) {
    // Padding comes before fillMaxSize so the image fills the space left inside the insets.
    // Children are drawn in order, so the button and counter sit on top of the image.
    Box(
        modifier =
        Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // A null largeUrl becomes an empty string. ContentScale.Fit keeps the whole image visible,
        // centred in the box.
        ZoomableImage(
            imageUrl = listingImageInfo.largeUrl ?: "",
            modifier =
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .align(Alignment.Center)
                .testTag("homes_ldp_fullScreenGallery_image"),
            scale = ContentScale.Fit
        )
        // Pinned top-left, 20dp in from the start edge.
        WhiteCloseButton(
            onClick = { finishOnClick() },
            modifier =
            Modifier
                .padding(start = 20.dp)
                .align(Alignment.TopStart)
                .testTag("homes_ldp_fullScreenGallery_closeButton")
        )
        // Pinned top-right, 20dp in from the end edge. White text keeps it readable over the
        // image.
        RdcBody1SemiBoldText(
            text = GalleryUtils.formatPageIndicator(currentPage, pageCount),
            modifier =
            Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(end = 20.dp)
                .align(Alignment.TopEnd)
                .testTag("homes_ldp_fullScreenGallery_textIndicator"),
            color = Color.White
        )
    }
}
