package com.belvelix.realtor.common.ui.components.listview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.FlowRowComponent
import com.belvelix.realtor.common.ui.components.ViewImageComponent
import com.belvelix.realtor.common.ui.components.screens.PropertyTag
import com.belvelix.realtor.common.ui.components.theme.backgroundButtonOverlay
import com.belvelix.realtor.common.ui.components.uimodels.SearchListCardModel
import com.belvelix.realtor.common.ui.components.uimodels.reusable.ImageUIModel
import com.belvelix.realtor.common.ui.utils.isGlobeTour
import com.belvelix.realtor.common.ui.utils.isSomeURLVideo

/**
 * Composable that renders the image section of a property card.
 *
 * Shows the first photo of the property, the badge chips at the top-left via [FlowRowComponent]
 * and the virtual tour / video / 3D tour icons at the bottom-left.
 *
 * @param property SearchListCardModel holding all display data for the card.
 * @param tag Test tag applied to the image.
 */
@Composable
fun CardImageListViewContent(
    modifier: Modifier = Modifier,
    property: SearchListCardModel, tag: String = "search_listSrp_listingCard_image"
) {
    // The BottomStart alignment places the tour icons at the bottom-left without their own align.
    // The badge row overrides it with TopStart.
    Box(modifier = modifier, contentAlignment = Alignment.BottomStart) {
        // Starts from a fresh Modifier, so the caller's modifier sizes the Box and only the image
        // gets the 20dp rounded clip and the test tag.
        val cardModifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .testTag(tag)

        // A null or empty photo list shows the placeholder.
        ViewImageComponent(
            modifier = cardModifier,
            imageUIModel = ImageUIModel(property.photos?.firstOrNull().orEmpty(), contentDescription = property.completeAddress),
        )
        FlowRowComponent(
            modifier = Modifier
                .padding(start = 12.dp, top = 12.dp)
                .align(Alignment.TopStart),
            list = property.badgeModels
        ) { badgeModel ->

            val tagModifier = Modifier.testTag(badgeModel.testTag)
            PropertyTag(
                modifier = tagModifier,
                text = badgeModel.textBadge,
                textColor = badgeModel.textColorBadge,
                backgroundColor = badgeModel.badgeColor,
            )
        }
        // A null matterPort counts as having no 3D tour. Each shown icon gets the same 32dp
        // circular overlay background.
        IconsTourComponent(
            modifier = Modifier.padding(
                start = 12.dp,
                bottom = 12.dp,
            ),
            iconModifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(backgroundButtonOverlay),
            isVideo = property.virtualTours.isSomeURLVideo(),
            isGlobe = property.virtualTours.isGlobeTour(),
            is3D = property.matterPort ?: false
        )
    }
}

@Preview
@Composable
private fun CardImageListViewContentPreview() {
    CardImageListViewContent(property = SearchListCardModel("123", streetAddress = "123 Main St", stateAddress = "Any town, CA 12345"))
}
