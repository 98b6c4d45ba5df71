/*
 * Shows one listing photo as a zoomable image in a padded, full-size column that is centered
 * vertically, with a page indicator below it. The caller supplies the image and its position, and
 * this composable holds no state.
 */
package com.belvelix.ldplib.gallery.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belvelix.ldplib.gallery.util.GalleryUtils
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor_core.javalib.model.ListingImageInfo

@Composable
fun HorizontalImageGallery(
    paddingValues: PaddingValues,
    listingImageInfo: ListingImageInfo,
    imageIndex: Int,
    imageCount: Int,
) {
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // A null largeUrl becomes an empty string, so ZoomableImage always gets a non-null URL.
        // Full height with an unbounded wrapped width lets the photo measure wider than the column
        // rather than be squeezed, and the photo is then centered horizontally.
        ZoomableImage(
            listingImageInfo.largeUrl ?: "",
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentWidth(unbounded = true)
                .align(alignment = Alignment.CenterHorizontally),
        )
        // There is no align modifier here, so the indicator follows the column's start alignment
        // rather than the image's centering.
        RdcBody1SemiBoldText(
            text = GalleryUtils.formatPageIndicator(imageIndex, imageCount),
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            color = Color.Unspecified
        )
    }
}
