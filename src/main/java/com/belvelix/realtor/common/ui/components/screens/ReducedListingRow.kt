/*
 * Renders a full-width row 90 dp high: a 120×90 dp photo with 10 dp rounded corners, then a column
 * with the price, an optional reduction line, the description and a one-line address. Only the
 * row's own test tag includes the index. The image and text tags are the same fixed strings in
 * every row.
 */
package com.belvelix.realtor.common.ui.components.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.GlideImage
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.red600
import com.belvelix.realtor.common.ui.components.uimodels.ReducedListingUiModel
import com.belvelix.realtor.rdc.ui.R

/**
 * One reduced-price listing of the discover feed: the photo on the left, then the price, the amount
 * it was reduced by, the home description and the address. Test tags carry the row index.
 */
@Composable
fun ReducedListingRow(
    modifier: Modifier = Modifier,
    model: ReducedListingUiModel,
    index: Int
) {
    // This is the base of every test tag in the row; each child appends its own suffix.
    val tag = "discover_reduced_listings_row"
    // With index 2, the row's tag is discover_reduced_listings_row_2.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(90.dp)
            .testTag("${tag}_$index"),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The address doubles as the photo's description for screen readers. Crop fills the 120×90
        // box and trims the overflow, so the aspect ratio is kept.
        GlideImage(
            model = model.imageUrl,
            contentDescription = model.address,
            modifier = Modifier
                .width(120.dp)
                .height(90.dp)
                .clip(RoundedCornerShape(10.dp))
                .testTag("${tag}_image"),
            contentScale = ContentScale.Crop
        )

        // The column is centred vertically in the 90 dp row, so short content sits at mid-height
        // beside the photo.
        Column(verticalArrangement = Arrangement.Center) {
            RdcHeading3Text(
                text = model.price,
                color = grey1200,
                testTag = "${tag}_price"
            )
            // The reduction is shown only when the mapper had an amount to shorten.
            if (model.priceReductionAmount.isNotEmpty()) {
                // Joins the localized price_reduced label and the amount with one space; with an
                // amount of "$10K", the line reads the label, a space, then $10K.
                RdcBody2Text(
                    text = "${stringResource(id = R.string.price_reduced)} ${model.priceReductionAmount}",
                    modifier = Modifier.padding(top = 2.dp),
                    color = red600,
                    testTag = "${tag}_price_reduction"
                )
            }
            RdcBody2Text(
                text = model.description,
                modifier = Modifier.padding(top = 2.dp),
                color = grey1200,
                testTag = "${tag}_details"
            )
            // The address is cut to one line, while the description above it has no line limit.
            RdcBody2Text(
                text = model.address,
                color = grey1200,
                maxLines = 1,
                testTag = "${tag}_address"
            )
        }
    }
}
