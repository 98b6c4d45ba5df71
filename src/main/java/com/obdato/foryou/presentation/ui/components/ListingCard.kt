/*
 * Renders one property as a white card fixed at 220 by 180 dp. An image fills the whole card, a
 * favorite icon sits in the top end corner, and white text is stacked in the bottom start corner
 * on top of the image. The text block shows an optional price, then a row of beds, baths and
 * square footage built from string resources, then the address on one line. The price appears only
 * when the caller passes showPrice as true and the model's price is non-null.
 */
package com.obdato.foryou.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.ImageComponent
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.RdcCaption2Text
import com.belvelix.realtor.common.ui.components.RdcHeading5Text
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.foryou.R
import com.obdato.foryou.presentation.model.PropertyUiModel

@Composable
fun ListingCard(
    modifier: Modifier = Modifier,
    property: PropertyUiModel,
    showPrice: Boolean
) {
    // The size is set here, so the card does not grow or shrink with its content; the caller's
    // modifier comes before the size in the chain.
    Card(
        modifier = modifier
            .width(220.dp)
            .height(180.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = white),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp
        )
    ) {
        // Children are drawn in order, so the image is the bottom layer and the icon and text lie
        // on top of it; the align calls on those two override the TopStart default.
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // Crop scales the image to cover the whole card and trims what spills over, so images
            // of any aspect ratio leave no empty bands behind the white text.
            ImageComponent(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                painterUrl = property.imageUrl,
                contentScale = ContentScale.Crop
            )
            IconButton(
                onClick = {},
                modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_favorite_small),
                        contentDescription = "favorite",
                        tint = white,
                    )
                }
            )
            Column(
                modifier = Modifier.padding(12.dp).align(Alignment.BottomStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Both checks must pass; if showPrice is false or price is null, the heading is
                // skipped and the detail row moves to the top of the column.
                if (showPrice) {
                    property.price?.let {
                        // The template puts a literal dollar sign before the value, so a price of
                        // 450000 shows as $450000, with no digit grouping added here.
                        RdcHeading5Text(
                            text = "$$it",
                            modifier = Modifier.padding(bottom = 4.dp),
                            color = white
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    RdcCaption1Text(
                        text = stringResource(R.string.listing_card_beds, property.beds),
                        color = white
                    )
                    RdcCaption1Text(
                        text = stringResource(R.string.listing_card_baths, property.baths),
                        color = white
                    )
                    RdcCaption1Text(
                        text = stringResource(R.string.listing_card_sqft, property.sqft),
                        color = white
                    )
                }
                // Kept to one line with an ellipsis, so a long address cannot make the
                // bottom-aligned column grow upward over more of the image.
                RdcCaption2Text(
                    text = property.address,
                    color = white,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
