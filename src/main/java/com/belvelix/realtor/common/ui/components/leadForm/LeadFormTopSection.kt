/*
 * Lays out the summary block at the top of a lead form: a listing image, then a price line, then
 * an address line. They are stacked from the top and centered horizontally, inside 20dp of side
 * padding. All three values come from one LeadFormTopSectionModel, and each child has its own test
 * tag for UI tests. The preview passes sample text and an empty image URL.
 */
package com.belvelix.realtor.common.ui.components.leadForm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.components.ViewImageComponent
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey700

@Composable
fun LeadFormTopSection(
    model: LeadFormTopSectionModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order matters here: padding comes before clip, so the 24dp top gap stays
        // outside the rounded 16dp corners. The clipped image area is then 196dp high and spans
        // the full width.
        ViewImageComponent(
            modifier = Modifier
                .padding(top = 24.dp)
                .clip(RoundedCornerShape(16.dp))
                .height(196.dp)
                .fillMaxWidth()
                .testTag("lead_form_top_section_image"),
            imageUrl = model.imageUrl
        )

        // The price is shown exactly as given, with no formatting here, so the model must already
        // hold the final text, such as "$289,000".
        RdcHeading4Text(
            text = model.price,
            modifier = Modifier
                .padding(top = 12.dp)
                .testTag("lead_form_top_section_price_text"),
            color = grey1200
        )

        RdcBody2Text(
            text = model.address,
            modifier = Modifier
                .testTag("lead_form_top_section_address_text"),
            color = grey700
        )
    }
}

@Composable
@Preview(showBackground = true)
fun LeadFormTopSectionPreview() {
    LeadFormTopSection(
        model = LeadFormTopSectionModel(
            address = "100 Sample St, Springfield, CA 90000",
            price = "$289,000",
            imageUrl = ""
        )
    )
}
