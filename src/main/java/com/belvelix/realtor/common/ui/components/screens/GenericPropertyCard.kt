/*
 * Renders a fixed-width property card from a nullable UI model and a badge: an image with an
 * optional badge overlay, then an optional price block, the details line and the address. Whether
 * the model's price is non-null drives three choices together: a fixed card height, the price
 * block versus a spacer, and extra padding under the address. A null model still renders, with
 * empty strings for every text, URL and test tag. Two previews show the priced and unpriced
 * layouts.
 */
package com.belvelix.realtor.common.ui.components.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.components.uimodels.BadgeModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardUiModel
import com.belvelix.realtor.common.ui.utils.model.PropertyStatusEnum
import com.belvelix.realtor.rdc.ui.R

/**
 * Applied only when the price is non-null; without a price the card wraps its content instead.
 */
private val GENERIC_PROPERTY_CARD_WITH_PRICE_HEIGHT = 310.dp
private val PROPERTY_DETAILS_PADDING = 10.dp
/**
 * Used only in the no-price layout, where the card has no fixed height, to leave space below the
 * address.
 */
private val PROPERTY_ADDRESS_DYNAMIC_BOTTOM_PADDING = 22.dp

@Composable
/**
 * A generic property card with an optional price section.
 * */
fun GenericPropertyCard(
    modifier: Modifier = Modifier,
    model: PropertyCardUiModel?,
    badgeModel: BadgeModel,
    ) {
    // The caller's modifier comes first, so any size the caller sets there constrains the 310dp
    // height and 374dp width chained after it. When the price is null, the identity Modifier adds
    // nothing and the height follows the content.
    Card(
        modifier = modifier
            .then(if (model?.price != null) Modifier.height(GENERIC_PROPERTY_CARD_WITH_PRICE_HEIGHT) else Modifier)
            .width(374.dp),
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(
            containerColor = white
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 1.dp
        )
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Falls back to an empty tag when the model or its automation tags are null, so
            // testTag always receives a string.
            val imageTag = model?.automationTags?.imageTag.orEmpty()
            // image card container
            Box(
                modifier = Modifier.align(Alignment.Start),
                contentAlignment = Alignment.TopStart
            ) {
                // The image fills the card width at 184dp tall, cropped to fit. The placeholder
                // drawable is shown while the image loads, and a null model passes an empty URL.
                GlideImage(
                    modifier = Modifier
                        .height(184.dp)
                        .fillMaxWidth()
                        .testTag(imageTag),
                    model = model?.imageUrl.orEmpty(),
                    contentScale = ContentScale.Crop,
                    loading = placeholder(R.drawable.srp_uplift_no_image_background),
                    contentDescription = "house image"
                )

                // The badge is drawn only when its text is non-empty. The Box stacks it over the
                // image's top-start corner, inset by 12dp.
                if (badgeModel.textBadge.isNotEmpty()) {
                    PropertyTag(
                        modifier = Modifier.padding(12.dp),
                        text = badgeModel.textBadge,
                        textColor = badgeModel.textColorBadge,
                        backgroundColor = badgeModel.badgeColor
                    )
                }
            }
            // price section
            if (model?.price != null) {
                // Inside this branch the price is already known to be non-null, so orEmpty never
                // substitutes here.
                RdcHeading3Text(
                    model?.price.orEmpty(),
                    modifier = Modifier
                        .padding(start = 20.dp, top = 20.dp),
                    color = grey1200,
                    testTag = model?.automationTags?.priceTag.orEmpty()
                )
                // The comparison to true treats both a null model and a null flag as false, so the
                // label is hidden in those cases.
                if (model?.realEstimateShown == true) {
                    RdcBody2SemiBoldText(
                        text = "RealEstimate℠",
                        modifier = Modifier.padding(start = 20.dp),
                        testTag = model?.automationTags?.realEstimationTag.orEmpty()
                    )
                }
            } else {
                // Vertical padding of 10dp on each side gives the empty Spacer 20dp of height,
                // which takes the place of the price block.
                Spacer(modifier = Modifier.padding(vertical = PROPERTY_DETAILS_PADDING))
            }

            RdcBody2Text(
                modifier = Modifier.padding(start = 20.dp),
                text = model?.propertyDetails.orEmpty(),
                color = grey1200,
                testTag = model?.automationTags?.detailsTag.orEmpty()
            )

            // Adds 22dp of bottom padding only when there is no price. With a price, the fixed
            // card height already leaves room below the address.
            RdcBody2Text(
                modifier = Modifier
                    .then(if (model?.price != null) Modifier else Modifier.padding(bottom = PROPERTY_ADDRESS_DYNAMIC_BOTTOM_PADDING))
                    .padding(start = 20.dp),
                text = model?.address.orEmpty(),
                color = grey700,
                testTag = model?.automationTags?.addressTag.orEmpty()
            )
        }
    }
}

/**
 * Preview of the priced layout, with the RealEstimate label and a badge.
 */
@Preview
@Composable
fun GenericPropertyCardPreview() {
    GenericPropertyCard(
        model = PropertyCardUiModel(
            price = "$1,000,000",
            imageUrl = "https://ap.rdcpix.com/9f22b4a48ed6c32c8293bf9cd1c72401l-m1839815027od-w1024_h768_x2.webp",
            propertyDetails = "3 bed, 2 bath, 1,500 sqft",
            address = "1234 Main St, San Francisco, CA 94105",
            realEstimateShown = true,
            status = PropertyStatusEnum.RECENTLY_SOLD,
        ),
        badgeModel = BadgeModel("Just sold", "", Color.Black, white)
    )
}

/**
 * Setting the price to null exercises the spacer and the address-padding branch. The RealEstimate
 * flag is set but has no effect, because the label sits inside the price branch.
 */
@Preview
@Composable
private fun GenericPropertyCardWithNoPricePreview() {
    GenericPropertyCard(
        model = PropertyCardUiModel(
            price = null,
            imageUrl = "https://ap.rdcpix.com/9f22b4a48ed6c32c8293bf9cd1c72401l-m1839815027od-w1024_h768_x3.webp",
            propertyDetails = "4 bed, 5 bath, 1,500 sqft",
            address = "141 Main St, San Francisco, CA 94105",
            realEstimateShown = true,
            status = PropertyStatusEnum.OFF_MARKET
        ),
        badgeModel = BadgeModel("Off-market", "", Color.Black, white)
    )
}
