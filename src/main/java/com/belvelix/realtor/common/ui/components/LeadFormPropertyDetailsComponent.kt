/*
 * Renders a property summary card for a lead form: a cropped listing photo loaded by Glide from a
 * URL, then the price as a heading and the address as body text beneath it. The caller supplies
 * already formatted price and address strings, and an optional prefix from which test tags for all
 * three elements are built.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.belvelix.realtor.common.ui.components.theme.Grey1200
import com.belvelix.realtor.common.ui.components.theme.Grey700

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun LeadFormPropertyDetailsComponent(
    modifier: Modifier = Modifier,
    imageUrl: String,
    address: String,
    price: String,
    testTagPrefix: String = "",
) {
    // Tags are built as prefix plus suffix, so a prefix of "lead" yields "lead_image",
    // "lead_price_text" and "lead_address_text", while the default empty prefix leaves the bare
    // suffixes.
    val imageTestTag = "${testTagPrefix}_image"
    val priceTextTestTag = "${testTagPrefix}_price_text"
    val addressTextTestTag = "${testTagPrefix}_address_text"

    Column(
        modifier = modifier,
    ) {
        // The caller's modifier goes only on the Column, so the image always uses its own fixed
        // sizing regardless of what the caller passes.
        GlideImage(
            model = imageUrl,
            contentDescription = "",
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(150.dp)
                    .shadow(1.dp, RoundedCornerShape(10.dp))
                    .testTag(imageTestTag),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.height(10.dp))
        RdcHeading5Text(
            text = price,
            color = Grey1200,
            testTag = priceTextTestTag,
        )
        RdcBody2Text(
            text = address,
            modifier = Modifier.padding(top = 2.dp),
            color = Grey700,
            testTag = addressTextTestTag,
        )
    }
}

/**
 * Design-time preview with sample data; it leaves the test tag prefix at its default.
 */
@Preview
@Composable
fun LeadFormPropertyDetailsComponentPreview() {
    LeadFormPropertyDetailsComponent(
        modifier = Modifier.padding(16.dp),
        imageUrl = "https://via.placeholder.com/250",
        address = "1354 Test Ln, House, CA 95008",
        price = "$289,000",
    )
}
