/*
 * Shows one listing photo in a padded, full-size column with a centered page indicator under it.
 * When isExpanded is true, a scrolling panel of info text also appears below. The isExpanded flag
 * switches three things together: the column's arrangement changes from center to bottom, the
 * image scale changes from crop to fit, and the info panel is added.
 */
package com.belvelix.ldplib.gallery.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.belvelix.ldplib.gallery.util.GalleryUtils
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcBody3BoldText
import com.belvelix.realtor_core.javalib.model.ListingImageInfo

@Composable
fun VerticalImageGallery(
    paddingValues: PaddingValues,
    listingImageInfo: ListingImageInfo,
    imageIndex: Int,
    imageCount: Int,
    isExpanded: Boolean,
    info: List<String>
) {
    // When expanded, the children are packed against the bottom edge. Otherwise the image and
    // indicator are centered vertically.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        verticalArrangement = if(isExpanded) Arrangement.Bottom else Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The image fills the column's width, and its height may exceed the column. Crop fills the
        // bounds and may cut off edges in the compact view, while Fit shows the whole photo
        // uncropped when expanded. A null largeUrl falls back to an empty string.
        ZoomableImage(
            listingImageInfo.largeUrl ?: "",
            modifier = Modifier
                .wrapContentHeight(unbounded = true)
                .fillMaxWidth(),
            scale = if (isExpanded) ContentScale.Fit else ContentScale.Crop
        )
        // Unlike in the horizontal gallery, the indicator is centered under the image.
        RdcBody1SemiBoldText(
            text = GalleryUtils.formatPageIndicator(imageIndex, imageCount),
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .align(Alignment.CenterHorizontally),
            color = Color.Unspecified
        )
        if(isExpanded) {
            // This panel exists only when expanded. It keeps its own remembered scroll state, so
            // long info lists scroll inside the panel over a fixed background color.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(color = Color(0xFF2B2B2B)),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // An empty list leaves the panel showing only its background. Index 0 becomes a
                // heading: for example, info = ["Features", "Pool"] gives a bold "Features" line
                // followed by "• Pool".
                info.forEachIndexed { index, s ->
                    if(index == 0) {
                        RdcBody3BoldText(
                            text = s,
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .align(Alignment.Start)
                                .padding(start = 20.dp, top = 20.dp),
                            color = Color.Unspecified
                        )
                    } else {
                        // Bullet lines get 20dp of padding on each side but none on top, so they
                        // stack right under the heading's 20dp top gap.
                        RdcBody1Text(
                            text = "• " + s,
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .align(Alignment.Start)
                                .padding(horizontal = 20.dp, vertical = 0.dp),
                            color = Color.Unspecified
                        )
                    }
                }
            }
        }
    }
}
