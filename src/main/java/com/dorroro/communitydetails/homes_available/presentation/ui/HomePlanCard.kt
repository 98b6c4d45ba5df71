/*
 * Renders a tappable card that summarizes one available home: either a price or a
 * contact-for-price label, then the community name, then a row with beds, baths and square
 * footage, and a photo on the right. HomePlanCard builds the clickable, rounded, raised Card shell
 * and hands layout to a private content composable. It passes that composable the caller's
 * modifier and the card's own column scope. The content puts a weighted text column next to a
 * fixed-size image, so the text takes only the width the photo and spacer leave. Every value shown
 * comes from the HomeAvailableUiModel or from string resources.
 */
package com.dorroro.communitydetails.homes_available.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dorroro.new_homes.R as NewHomesR
import com.belvelix.realtor.common.ui.components.ImageComponent
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcBody3BoldText
import com.belvelix.realtor.common.ui.components.RdcBulletGrey1200
import com.belvelix.realtor.common.ui.utils.getAnnotatedBoldString
import com.obdato.android.lib.R
import com.obdato.functional.cdp.model.HomeAvailableUiModel

@Composable
fun HomePlanCard(
        homeData: HomeAvailableUiModel,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
) {
    // The click handler is on the whole card after fillMaxWidth, so a tap anywhere in the card's
    // full-width area calls onClick. A white container, 12dp corners and 4dp elevation lift the
    // card above the list background.
    Card(
            modifier = modifier
                    .fillMaxWidth()
                    .clickable { onClick.invoke() },
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // Card's content lambda runs in a ColumnScope, so this is the card's column scope.
        HomePlanCardContent(homeData, modifier, this)
    }
}

@Composable
private fun HomePlanCardContent(
        model: HomeAvailableUiModel,
        modifier: Modifier,
        columnScope: ColumnScope,
) {
    // The 16dp padding is inside the card and applies to both the text column and the photo.
    Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this column all the row width left after the 16dp spacer and the 120dp
        // photo, so long text is held within that space and the image keeps its size.
        Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
        ) {
            Row(
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // Without a price, a "contact for price" label is shown instead
                if (model.formattedPrice.isEmpty()) {
                    RdcBody3BoldText(
                            text = stringResource(id = R.string.contact_for_price),
                    )
                } else {
                    // When there is a price, a prefix label and the bold price sit on one line,
                    // 4dp apart.
                    RdcBody1Text(
                            text = stringResource(id = NewHomesR.string.price_prefix)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    RdcBody3BoldText(text = model.formattedPrice)
                }
            }

            RdcBody2Text(
                    text = model.communityName,
            )

            Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // beds is turned into text with toString before it is passed in, while the baths
                // and square-footage values are passed as they are.
                val beds = model.beds
                val baths = model.bathsConsolidated
                val sqft = model.formattedSqft
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Each stat is one bullet. Its text is built from a flag, the value and a
                    // localized label, and the caller's modifier is passed to every bullet.
                    RdcBulletGrey1200(
                            modifier,
                            getAnnotatedBoldString(
                                    true,
                                    beds.toString(),
                                    stringResource(id = NewHomesR.string.beds_label)
                            )
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RdcBulletGrey1200(
                            modifier,
                            getAnnotatedBoldString(
                                    true,
                                    baths,
                                    stringResource(id = NewHomesR.string.baths_label)
                            )
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RdcBulletGrey1200(
                            modifier,
                            getAnnotatedBoldString(
                                    true,
                                    sqft,
                                    stringResource(id = NewHomesR.string.sqft_label)
                            )
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
            }
        }

        // This 16dp gap sits between the weighted column and the photo. Because SpaceBetween has
        // no spare room once the weight takes the rest, this gap is the only space between them.
        Spacer(modifier = Modifier.width(16.dp))

        // The photo is fixed at 120 by 90dp and cropped to fill that box. It is clipped to 8dp
        // corners, so images with other aspect ratios lose their edges and are not stretched.
        ImageComponent(
                modifier = Modifier
                        .size(width = 120.dp, height = 90.dp)
                        .clip(RoundedCornerShape(8.dp)),
                painterUrl = model.primaryPhoto,
                contentScale = ContentScale.Crop
        )
    }
}
