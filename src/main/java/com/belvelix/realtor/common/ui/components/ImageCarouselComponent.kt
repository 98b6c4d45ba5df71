/*
 * Shows a horizontally swipeable pager with one page per URL in imageUIModel.imageUrls, and a
 * centered row of indicator dots below it when there is more than one page. Each page is drawn by
 * ViewImageComponent. When showLastCard is set, the final page instead becomes an ImageCardWithCTA
 * that carries overlay and CTA text from model and calls onClickForSeeAll. The pager state sets
 * the number of pages and tracks the current page, and the dots read both from it, so the dot
 * count matches the URL count.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.uimodels.SrpPhotoCarouselModel
import com.belvelix.realtor.common.ui.components.uimodels.reusable.ImageUIModel
import com.belvelix.realtor.rdc.ui.R

@Composable
fun ImageCarouselComponent(
    modifier: Modifier = Modifier,
    imageUIModel: ImageUIModel,
    contentDescription: String = "",
    showMoreThanOne: Boolean = false,
    showLastCard: Boolean = false,
    model: SrpPhotoCarouselModel? = null,
    imageScaleType: ContentScale = ContentScale.Crop,
    placeHolderToShow: Int = R.drawable.no_image_placeholder_uplift,
    fallBackToShow: Int = R.drawable.no_image_placeholder_uplift,
    onClickForSeeAll: () -> Unit = {}
    ) {
    // The page count is read from the URL list size. An empty list gives zero pages and no dots.
    val pagerState = rememberPagerState { imageUIModel.imageUrls.size }

    // With showMoreThanOne set, every other page stays composed off-screen. The count is size
    // minus one, floored at 0 so that an empty list cannot go negative. Otherwise only the visible
    // pages are composed.
    HorizontalPager(
        state = pagerState,
        beyondViewportPageCount = if (showMoreThanOne) (imageUIModel.imageUrls.size - 1).coerceAtLeast(0) else 0
    ) { index ->
        if (!showLastCard || index != imageUIModel.imageUrls.size - 1) {
            // When showLastCard is false, every page lands here. For example, with 5 URLs and
            // showLastCard true, indices 0 to 3 use this branch and index 4 becomes the CTA card.
            ViewImageComponent(
                modifier = modifier,
                imageUrl = imageUIModel.imageUrls[index],
                contentDescription = contentDescription,
                scale = imageScaleType,
                placeholderRes = placeHolderToShow,
                errorRes = fallBackToShow
            )
        } else {
            // A null URL is turned into an empty string for the wrapped model. When model is null,
            // the title and CTA text are passed as null.
            ImageCardWithCTA(
                modifier = modifier,
                imageUIModel = ImageUIModel(imageUrl = imageUIModel.imageUrls[index] ?: ""),
                scale = imageScaleType,
                title = model?.cardOverlayText,
                ctaText = model?.cardCtaText,
                placeholderRes = placeHolderToShow,
                errorRes = fallBackToShow,
                onClick = onClickForSeeAll

            )
        }
    }

    // Page indicator dots, the current page's dot is larger and highlighted
    if (pagerState.pageCount > 1) {
        Row(
            Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            repeat(pagerState.pageCount) { iteration ->
                val color =
                    if (pagerState.currentPage == iteration) Color.White
                    else Color.Gray
                // The current page's dot is drawn at 10dp in white and the others at 8dp in gray,
                // so the selected position stands out.
                val size = if (pagerState.currentPage == iteration) 10.dp else 8.dp

                Box(
                    modifier = Modifier
                        .padding(2.dp)
                        .clip(CircleShape)
                        .background(color)
                        .size(size)
                )
            }

        }
    }
}
