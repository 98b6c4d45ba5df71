/*
 * Renders one property as a full-width row, with a 151 dp rounded image on the start side and a
 * column of tags, price and details filling the rest. Test tags are looked up by fixed keys in
 * testTags, and any missing key falls back to an empty tag. The index is used only to build the
 * image's accessibility description.
 */
package com.obdato.foryou.presentation.ui.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.ImageComponent
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.obdato.foryou.R
import com.obdato.foryou.presentation.model.PropertyUiModel

@Composable
fun ListingUpdateCard(
    property: PropertyUiModel,
    testTags: Map<String, String> = mapOf(),
    index: Int,
    context: Context = LocalContext.current
) {
    // A null price becomes an empty string, so the price heading is still composed and its content
    // description is empty rather than missing.
    val priceText = property.price.orEmpty()

    // Min intrinsic height sizes the row to its content's minimum height, which gives the image's
    // fillMaxHeight a bounded height to match the text column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .testTag(testTags["listing_card_INDEX"] ?: ""),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ImageComponent(
            modifier = Modifier
                .width(151.dp)
                .fillMaxHeight()
                .clip(RoundedCornerShape(15))
                .semantics(mergeDescendants = false) {
                    // The string resource is formatted with index as its argument, so each card in
                    // a list gets its own description.
                    contentDescription = context.getString(R.string.listing_card_image_description, index)
                }
                .testTag(testTags["listing_card_image"] ?: ""),
            painterUrl = property.imageUrl
        )
        // Weight 1f gives this column all the width left after the image.
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ListingUpdateTags(property = property)
            RdcHeading4Text(
                text = priceText,
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        contentDescription = priceText
                    },
                color = grey1200,
                testTag = testTags["listing_card_price"] ?: ""
            )
            // The three tags are passed by position, so their order must match the order of
            // PropertyDetails' parameters after property.
            PropertyDetails(
                property = property,
                testTags["listing_card_details"] ?: "",
                testTags["listing_card_address"] ?: "",
                testTags["listing_card_city_state"] ?: ""
            )
        }
    }
}
