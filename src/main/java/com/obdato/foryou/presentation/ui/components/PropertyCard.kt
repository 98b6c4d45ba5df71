/*
 * Draws a white, rounded, lightly elevated card with a property photo on the left and text on the
 * right. The photo is loaded asynchronously from property.imageUrl through Coil and cropped to
 * fill a fixed 120 by 110 dp box. The text column shows an optional price line, then the rows from
 * PropertyDetails, which emits its composables straight into this column.
 */
package com.obdato.foryou.presentation.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.foryou.presentation.model.PropertyUiModel

@Composable
fun PropertyCard(
    modifier: Modifier = Modifier,
    property: PropertyUiModel,
    isFavorite: Boolean
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = white
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The box keeps its size whatever the photo's aspect ratio; Crop scales the image to
            // cover the box and trims what overflows.
            Image(
                painter = rememberAsyncImagePainter(property.imageUrl),
                contentDescription = "Property image",
                modifier = Modifier
                    .width(120.dp)
                    .height(110.dp),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier
                    .padding(12.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The price appears only when isFavorite is true and price is non-null; if either
                // check fails, the column starts directly with the details.
                if (isFavorite) {
                    // In the template the first dollar sign is literal and the second starts $it,
                    // so a price of 450000 becomes the text $450000, with no digit grouping added
                    // here.
                    property.price?.let {
                        // Price shown with a leading dollar sign
                        RdcHeading4Text(
                            text = "$$it",
                            modifier = Modifier.padding(bottom = 4.dp),
                            color = grey1200
                        )
                    }
                }
                PropertyDetails(
                    property = property
                )
            }
        }
    }
}
