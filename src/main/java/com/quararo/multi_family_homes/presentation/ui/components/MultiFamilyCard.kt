/*
 * Renders one property as a fixed-width, elevated Material 3 card: an image on top, then the price
 * range, property details and address from a MultiFamilyCardData. Clicks on the whole card go
 * straight to the data's `onClick`.
 */
package com.quararo.multi_family_homes.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.quararo.multi_family_homes.presentation.model.MultiFamilyCardData
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.ViewImageComponent
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.components.uimodels.reusable.ImageUIModel

/**
 * Stateless; every value shown and the click handler come from `data`, so recomposition depends
 * only on that object.
 */
@Composable
fun MultiFamilyCard(data: MultiFamilyCardData) {
    // The caller's modifier is applied first, so any size it sets bounds the 286dp width and
    // content height added after it. `onClick` is always passed, and its default is a no-op, so
    // the card stays clickable even without a handler.
    Card(
        onClick = data.onClick,
        modifier = data.modifier
            .wrapContentHeight()
            .width(286.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = white
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        // The image is clipped only on its top corners to match the card's 12dp shape. Only the
        // address is limited to two lines; the price and details texts get no line limit here, and
        // 2dp bottom padding spaces the three texts.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Image section
            ViewImageComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .clip(
                        RoundedCornerShape(
                            topStart = 12.dp,
                            topEnd = 12.dp
                        )
                    ),
                imageUIModel = ImageUIModel(data.imageUrl)
            )

            // Content section
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Price range heading
                RdcHeading3Text(
                    text = data.priceRange,
                    modifier = Modifier.padding(bottom = 2.dp)
                )

                // Property details
                RdcBody2Text(
                    text = data.propertyDetails,
                    modifier = Modifier.padding(bottom = 2.dp)
                )

                // Address
                RdcBody2Text(
                    text = data.address,
                    maxLines = 2
                )
            }
        }
    }
}
