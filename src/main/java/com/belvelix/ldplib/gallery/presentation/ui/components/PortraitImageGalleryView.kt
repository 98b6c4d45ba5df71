/*
 * Lays out one portrait gallery page: a zoomable full-width image with a page indicator under it,
 * and optionally a scrollable panel of augmented text below. The indicator is handed to
 * ZoomableImage as trailing content, so it is drawn only once the image has loaded.
 * hasAugmentedText decides two things: whether the text panel is composed, and whether the page's
 * content is pinned to the top or centered vertically. Within info, the first string is shown as a
 * header and every later string as a bullet line.
 */
package com.belvelix.ldplib.gallery.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.belvelix.ldplib.gallery.util.GalleryUtils
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcBody3BoldText
import com.belvelix.realtor_core.javalib.model.ListingImageInfo

@Composable
fun PortraitImageGallery(
    paddingValues: PaddingValues,
    listingImageInfo: ListingImageInfo,
    index: Int,
    count: Int,
    hasAugmentedText: Boolean,
    info: List<String>,
) {
    // Without augmented text the image and indicator are centered vertically. With text they are
    // pinned to the top, so the panel below gets the rest of the height.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        verticalArrangement = if (hasAugmentedText) Arrangement.Top else Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null largeUrl becomes an empty model string. The indicator lambda runs only in
        // ZoomableImage's success branch, so no page indicator shows while the image is loading or
        // after it fails.
        ZoomableImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .testTag("homes_ldp_fullScreenGallery_image"),
            imageUrl = listingImageInfo.largeUrl ?: "",
            scale = ContentScale.Inside,
            content = {
                Spacer(modifier = Modifier.height(12.dp))
                RdcBody1SemiBoldText(
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.CenterHorizontally)
                        .testTag("homes_ldp_fullScreenGallery_textIndicator"),
                    text = GalleryUtils.formatPageIndicator(index, count),
                    color = Color.White,
                )
            },
        )
        // info is read only inside this branch. If hasAugmentedText is true but info is empty, the
        // panel background is still drawn with no text in it.
        if (hasAugmentedText) {
            Spacer(modifier = Modifier.height(10.dp))
            // The scroll state is remembered only while this branch is composed. Turning
            // hasAugmentedText off and on again brings the panel back scrolled to the top.
            val scrollState = rememberScrollState()
            // fillMaxSize here takes the space the outer column has left below the image.
            // verticalScroll lets a long list of lines scroll inside that space.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .background(color = Color(0xFF2B2B2B)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // withIndex supplies each line's position. For info = ["Features", "Pool",
                // "Garage"] this gives the header "Features", then "• Pool" tagged augmentedText1
                // and "• Garage" tagged augmentedText2.
                for (augText in info.withIndex()) {
                    // Only the header has top padding (20dp), which sets the gap at the top of the
                    // panel. Bullet lines have zero vertical padding, so they stack directly under
                    // one another.
                    if (augText.index == 0) {
                        RdcBody3BoldText(
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .align(Alignment.Start)
                                .padding(
                                    start = 20.dp,
                                    top = 20.dp,
                                )
                                .testTag("homes_ldp_fullScreenGallery_augmentedTextHeader"),
                            text = augText.value,
                            color = Color.White,
                        )
                    } else {
                        // The test tag number is the line's position in info, so bullet tags start
                        // at 1 because index 0 is always the header.
                        RdcBody1Text(
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .align(Alignment.Start)
                                .padding(horizontal = 20.dp, vertical = 0.dp)
                                .testTag("homes_ldp_fullScreenGallery_augmentedText${augText.index}"),
                            text = "\u2022 ${augText.value}",
                            color = Color.White,
                        )
                    }
                }
            }
        }
    }
}
