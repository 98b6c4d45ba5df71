/*
 * Renders a fixed 330×306 dp card whose height is split 1.9 to 1.1 between the photo area and the
 * text area. Tags for new, price reduced, open house and viewed sit in a row over the photo's
 * top-left corner. Each tag appears only when its field in PropertyLatestUpdateUiModel is set.
 * Every test tag goes through the local tag helper.
 */
package com.belvelix.realtor.common.ui.components.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.GlideImage
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.blue
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.red600
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.components.uimodels.PropertyLatestUpdateUiModel
import com.belvelix.realtor.rdc.ui.R

/**
 * A card of the discover feed's latest updates row: the photo with its update tags (new, price
 * reduced, open house, viewed) over it, then price, home description and address. Test tags come
 * from automationIds, keyed as DiscoverAutomationIds.LatestUpdatesSection builds them.
 */
@Composable
fun LatestUpdatePropertyCard(
    modifier: Modifier = Modifier,
    latestUpdate: PropertyLatestUpdateUiModel,
    automationIds: Map<String, String> = mapOf()
) {
    // Returns the automationIds entry for a key, or the key itself when there is none. With the
    // default empty map, every node's tag equals its key name.
    fun tag(key: String) = automationIds[key] ?: key
    // The order of the modifiers matters. The shadow clips to the 15 dp rounded shape because its
    // elevation is above zero, and the white background is applied after it, so the background
    // fills only the rounded outline.
    Column(
        modifier
            .testTag(tag("LATEST_UPDATES_CARD_INDEX_ID"))
            .height(306.dp)
            .width(330.dp)
            .shadow(
                elevation = 1.dp,
                shape = RoundedCornerShape(15.dp)
            )
            .background(white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weights 1.9 and 1.1 sum to 3, so the photo area gets 306×1.9/3 ≈ 194 dp and the text
        // area about 112 dp.
        Box(
            modifier = Modifier.weight(1.9f),
            contentAlignment = Alignment.TopStart
        ) {
            // FillBounds scales the picture to the image's bounds in each direction on its own, so
            // its aspect ratio is not kept.
            GlideImage(
                model = latestUpdate.thumbnail,
                contentDescription = latestUpdate.contentDescription,
                modifier = Modifier.testTag(tag("LATEST_UPDATES_CARD_IMAGE_ID")),
                contentScale = ContentScale.FillBounds
            )

            // The tag row is drawn after the image, so it lies on top of it. It is inset 15 dp
            // from the top and start edges, with 10 dp between tags.
            Row(
                modifier = Modifier
                    .align(alignment = Alignment.TopStart)
                    .padding(start = 15.dp, top = 15.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The mapper fills daysOnRealtor only for listings of the last week.
                if (latestUpdate.daysOnRealtor.isNotEmpty()) {
                    PropertyTag(
                        modifier = Modifier.testTag(tag("LATEST_UPDATES_CARD_NEW_ID")),
                        text = stringResource(id = R.string.new_badge),
                        backgroundColor = white,
                        textColor = blue
                    )
                }
                // Only a strictly positive priceReduced shows this tag; zero, negative or NaN
                // values hide it.
                if (latestUpdate.priceReduced > 0.0) {
                    PropertyTag(
                        modifier = Modifier.testTag(tag("LATEST_UPDATES_CARD_PRICE_REDUCED_ID")),
                        text = stringResource(id = R.string.price_reduced),
                        backgroundColor = white,
                        textColor = red600
                    )
                }
                if (latestUpdate.openHouseDate.isNotEmpty()) {
                    // The openHouseDate string is passed as the format argument of open_house_tag,
                    // and an empty date hides the tag.
                    PropertyTag(
                        modifier = Modifier.testTag(tag("LATEST_UPDATES_CARD_OPEN_HOUSE_ID")),
                        text = stringResource(id = R.string.open_house_tag, latestUpdate.openHouseDate),
                        backgroundColor = white,
                        textColor = blue
                    )
                }
                // Viewed uses grey1200 text, while new and open house use blue and price reduced
                // uses red600, all on white.
                if (latestUpdate.viewed) {
                    PropertyTag(
                        modifier = Modifier.testTag(tag("LATEST_UPDATES_CARD_VIEWED_ID")),
                        text = stringResource(id = R.string.viewed),
                        backgroundColor = white,
                        textColor = grey1200
                    )
                }
            }
        }

        // The text block holds the price, the home description and the address, each inset 15 dp
        // from the start.
        Column(
            modifier = Modifier.weight(1.1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 12 dp top padding separates the price from the photo, and the 4 dp bottom
            // padding separates it from the description.
            RdcHeading3Text(
                text = latestUpdate.price,
                modifier = Modifier.padding(top = 12.dp, start = 15.dp, bottom = 4.dp),
                color = grey1200,
                testTag = tag("LATEST_UPDATES_CARD_PRICE_ID")
            )
            RdcBody2Text(
                text = latestUpdate.homeDescription,
                modifier = Modifier.padding(start = 15.dp, bottom = 4.dp),
                color = grey1200,
                testTag = tag("LATEST_UPDATES_CARD_DETAILS_ID")
            )
            RdcBody2Text(
                text = latestUpdate.address,
                modifier = Modifier.padding(start = 15.dp),
                color = grey1200,
                testTag = tag("LATEST_UPDATES_CARD_ADDRESS_ID")
            )
        }
    }
}
