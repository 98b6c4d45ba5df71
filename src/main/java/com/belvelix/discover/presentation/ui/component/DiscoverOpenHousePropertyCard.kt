/*
 * Draws one open house listing as a fixed 330 by 306 dp card with a white, rounded, lightly
 * shadowed surface, split into an image area with overlaid tags above a text area. Everything
 * shown is read from the given OpenHouseUiModel, and the card holds no state of its own. All test
 * tags share one prefix, and only the card's own tag includes the index.
 */
package com.belvelix.discover.presentation.ui.component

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
import com.belvelix.realtor.common.ui.components.screens.PropertyTag
import com.belvelix.realtor.common.ui.components.theme.blue
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.components.uimodels.OpenHouseUiModel
import com.belvelix.realtor.rdc.ui.R

/**
 * The index is used only to build the card's test tag and has no effect on layout.
 */
@Composable
fun DiscoverOpenHousePropertyCard(
    modifier: Modifier = Modifier,
    openHouse: OpenHouseUiModel,
    index: Int
) {
    // The card tag is built by replacing "index" in "discover_open_houses_card_index", so index 3
    // gives "discover_open_houses_card_3"; the child tags carry no index and repeat on every card.
    val tag = "discover_open_houses_card"
    // The shadow comes before the background and clips by default when elevation is above zero, so
    // the white fill takes the 15 dp rounded shape.
    Column(
        modifier
            .testTag("${tag}_index".replace("index", index.toString()))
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
        // With weights 1.9 and 1.1 the 306 dp height is split roughly 193.8 dp for the image area
        // and 112.2 dp for the text.
        Box(
            modifier = Modifier
                .weight(1.9f),
            contentAlignment = Alignment.TopStart
        ) {
            //Image
            GlideImage(
                model = openHouse.thumbnail,
                contentDescription = openHouse.contentDescription,
                modifier = Modifier
                    .testTag("${tag}_image"),
                contentScale = ContentScale.FillBounds
            )

            // Declared after the image inside the Box, so the tags are drawn on top of it, inset
            // 15 dp from the top-left corner.
            Row(
                modifier = Modifier
                    .align(alignment = Alignment.TopStart)
                    .padding(start = 15.dp, top = 15.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                //Tags
                if (openHouse.openHouseDate.isNotEmpty())  {
                    // Shown only when openHouseDate is not empty, with the date inserted into the
                    // string resource.
                    PropertyTag(
                        modifier = Modifier
                            .testTag("${tag}_open_house_tag"),
                        text = stringResource(id = R.string.open_house_tag, openHouse.openHouseDate),
                        backgroundColor = white,
                        textColor = blue
                    )
                }

                if(openHouse.isViewed) {
                    // The 10 dp start padding spaces this tag from the open house tag, and it
                    // stays even when that tag is hidden, putting this one 25 dp from the edge.
                    PropertyTag(
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .testTag("${tag}_viewed_tag"),
                        text = stringResource(id = R.string.viewed),
                        backgroundColor = white,
                        textColor = grey1200
                    )
                }
            }

        }

        // Price, description and address are stacked at 15 dp from the left, and the bottom
        // padding of 4 dp separates each line from the next.
        Column(
            modifier = Modifier
                .weight(1.1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {
            //Price
            RdcHeading3Text(
                text = openHouse.price,
                modifier = Modifier
                    .padding(top = 12.dp, start = 15.dp, bottom = 4.dp),
                color = grey1200,
                testTag = "${tag}_price"
            )

            //Description
            RdcBody2Text(
                text = openHouse.homeDescription,
                modifier = Modifier
                    .padding(start = 15.dp, bottom = 4.dp),
                color = grey1200,
                testTag = "${tag}_details"
            )

            //Location
            RdcBody2Text(
                text = openHouse.address,
                modifier = Modifier
                    .padding(start = 15.dp),
                color = grey1200,
                testTag = "${tag}_address"
            )
        }
    }
}
