/*
 * Draws the image area of a property card. It shows either one cropped photo or a carousel of up
 * to five photos, with tour badges, action buttons, a co-buyer badge and a close button layered on
 * top. Everything sits in one Box whose children stack in order, so each later overlay is drawn
 * above the image. isSingleImage chooses between the single image and the carousel, and it also
 * decides whether the close button appears. When the property has no carousel model, the
 * multi-image path falls back to showing the first photo.
 */
package com.belvelix.realtor.common.ui.components.cards.common_components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment.Companion.BottomEnd
import androidx.compose.ui.Alignment.Companion.BottomStart
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Alignment.Companion.Top
import androidx.compose.ui.Alignment.Companion.TopEnd
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.CircularCloseButton
import com.belvelix.realtor.common.ui.components.ImageCarouselComponent
import com.belvelix.realtor.common.ui.components.ViewImageComponent
import com.belvelix.realtor.common.ui.components.theme.backgroundButtonOverlay
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.components.uimodels.CobuyerModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.common.ui.components.uimodels.reusable.ImageUIModel
import com.belvelix.realtor.common.ui.utils.isGlobeTour
import com.belvelix.realtor.common.ui.utils.isSomeURLVideo
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

@Composable
fun CardImageComponent(
    modifier: Modifier = Modifier,
    isSingleImage: Boolean,
    property: PropertyCardModel,
    isFavourite: Boolean,
    coBuyerModel: CobuyerModel? = null,
    onFavouriteClick: (isFavourite: Boolean) -> Unit = {},
    onFlyAroundClick: (() -> Unit)? = null,
    onImageClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
    imageTestTag: String = AID_PROPERTY_CARD_IMAGE,
    virtualTourTestTag: String = "_propertyVirtualTourImage",
    videoTourTestTag: String = "_propertyVideoTourImage",
    tour3DTestTag: String = "_property3DTourIMage",
    favouriteTestTag: String = AID_PROPERTY_CARD_FAVOURITE_ICON,
    flyAroundTestTag: String = AID_PROPERTY_CARD_FLY_AROUND_ICON,
    coBuyerTestTag: String = "_coBuyerIndicator",
) {
    // The lambda itself is the key, so the remembered value always equals the current parameter
    // and is replaced whenever the caller passes a different instance.
    val onFavouriteClickState = remember(onFavouriteClick) { onFavouriteClick }
    val memoizedOnFlyAroundClick = remember(onFlyAroundClick) { onFlyAroundClick }
    val memoizedOnImageClick = remember(onImageClick) { onImageClick }

    Box(
        modifier = modifier,
        contentAlignment = TopStart
    ) {
        val imageModifier = Modifier
            .fillMaxSize()
            .testTag(imageTestTag)
        // In single-image mode the first photo is shown, or an empty URL when photos is null or
        // empty.
        if (isSingleImage) {
            ViewImageComponent(
                modifier = imageModifier,
                imageUrl = property.photos?.firstOrNull().orEmpty(),
                contentDescription = property.completeAddress,
                scale = ContentScale.Crop
            )
        } else {
            // ImageCarouselComponent returns Unit, so let yields a non-null value whenever
            // srpPhotoCarouselModel exists. The elvis fallback therefore runs only when that model
            // is null.
            property.srpPhotoCarouselModel?.let {
                ImageCarouselComponent(
                    modifier = imageModifier,
                    imageUIModel = getImageModel(property.photos?.take(MAX_IMAGES_IN_CAROUSEL)),
                    contentDescription = property.completeAddress,
                    model = it,
                    imageScaleType = ContentScale.Crop,
                    onClickForSeeAll = { memoizedOnImageClick?.invoke() },
                )

            } ?: ViewImageComponent(
                modifier = imageModifier,
                imageUrl = property.photos?.firstOrNull().orEmpty(),
                contentDescription = property.completeAddress,
                scale = ContentScale.Crop
            )
        }

        // This padding applies only to the tour icons, which have no align call and so take the
        // Box's TopStart alignment.
        val overlayModifier = Modifier
            .padding(start = 12.dp, bottom = 12.dp)

        IconsTourComponent(
            modifier = overlayModifier,
            iconModifier = Modifier.size(32.dp)
                .clip(shape = CircleShape)
                .background(backgroundButtonOverlay),
            showVideoTour = property.virtualTours.isSomeURLVideo(),
            showVirtualTour = property.virtualTours.isGlobeTour(),
            show3DTour = property.matterPort ?: false,
            virtualTourTag = virtualTourTestTag,
            videoTourTag = videoTourTestTag,
            tour3DTag = tour3DTestTag
        )
        // The bottom-left row holds the fly-around button first and the heart second, so the heart
        // shifts left when the fly-around button is absent.
        Row(
            modifier = Modifier
                .padding(12.dp)
                .align(BottomStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = CenterVertically
        ) {
            // The fly-around button exists only when a callback was supplied, and tapping it
            // invokes that callback directly.
            memoizedOnFlyAroundClick?.let {
                IconButton(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(white)
                        .testTag(flyAroundTestTag),
                    onClick = it,
                    content = {}
                )
            }

            // The heart is shown when the property is savable or already favourited. A favourited
            // property keeps its heart even if isSavable is false.
            if (property.isSavable or isFavourite) {
                PropertyCardHeartIcon(
                    isSaved = isFavourite,
                    onClick = onFavouriteClickState,
                    testTag = favouriteTestTag
                )
            }
        }
        // The top-right row places the co-buyer badge before the close button.
        Row(
            modifier = Modifier
                .padding(12.dp)
                .align(TopEnd),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Top
        ) {

            coBuyerModel?.let {
                Box(contentAlignment = BottomEnd) {
                    PropertyCardCoBuyerIndicator(
                        coBuyer = it,
                        testTag = coBuyerTestTag
                    )
                }
            }

            // The close button appears only in single-image mode, and a tap does nothing when
            // onCloseClick is null.
            if (isSingleImage) {
                CircularCloseButton(
                    modifier = Modifier.padding(start = 12.dp),
                    onCloseClick = { onCloseClick?.invoke() }
                )
            }
        }
    }
}

@Composable
private fun CardImageComponentPreview() {
    // The model is built only from named constructor arguments; the remaining fields take the
    // constructor's defaults.
    val propertyCardModel = PropertyCardModel(
        propertyId = "123",
        completeAddress = "123 Main St",
        stateAddress = "Any town, CA 12345",
        builderBrandingLogo = "https://example.com/builder_logo.png"
    )

    val modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 8.dp)
        .height(240.dp)
    val coBuyerModel = CobuyerModel("TX", null)

    // The preview uses single-image mode with a favourite and a co-buyer, so the heart and close
    // button both render.
    CardImageComponent(
        modifier = modifier,
        isSingleImage = true,
        property = propertyCardModel,
        isFavourite = true,
        coBuyerModel = coBuyerModel,
        onFavouriteClick = {},
        onFlyAroundClick = {}
    )
}


// The first image is appended again at the end of the carousel list.
private fun getImageModel(list: List<String>?): ImageUIModel {
    // Null and empty input both produce an empty list, so nothing is appended in either case.
    return if (list.isNullOrEmpty()) {
        ImageUIModel(persistentListOf())
    } else {
        // For ["a", "b", "c"] the result is ["a", "b", "c", "a"].
        ImageUIModel((list + list.first()).toPersistentList())
    }
}

/**
 * These tags are the default testTag values for the image, heart and fly-around button.
 */
private const val AID_PROPERTY_CARD_FAVOURITE_ICON = "_favourite_icon"
private const val AID_PROPERTY_CARD_FLY_AROUND_ICON = "_fly_around_icon"
private const val AID_PROPERTY_CARD_IMAGE = "_image"
/**
 * The limit is applied before the first photo is re-appended, so the carousel list can hold up to
 * six entries.
 */
private const val MAX_IMAGES_IN_CAROUSEL = 5
