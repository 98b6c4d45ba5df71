/*
 * Lays out a listing price in one full-width row. The price may be followed by an info icon and,
 * when a reduction is flagged, by a price-decrease icon and the reduced amount, both tinted in the
 * reduced-price colour. The info icon's click is passed from this component's output into the icon
 * component's output, so callers supply just one callback. The preview renders one plain price and
 * one reduced price.
 */
package com.belvelix.realtor.common.ui.components.price

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.RdcHeading5Text
import com.belvelix.realtor.common.ui.components.theme.price_reduced_uplift
import com.belvelix.realtor.common.ui.outputs.SectionPriceIconComponentOutput
import com.belvelix.realtor.common.ui.outputs.SectionPriceWithDiscountComponentOutput
import com.belvelix.realtor.rdc.ui.R

//Reusable Composable for displaying a price and any discount applied
@Composable
fun SectionPriceWithDiscountComponent(
    modifier: Modifier = Modifier,
    price: String,
    priceTestTag: String,
    priceReducedAmount: String? = "",
    priceReducedTestTag: String? = PRICE_REDUCED_AMOUNT_TEST_TAG,
    isPriceReduced: Boolean? = null,
    showInfoIcon: Boolean = false,
    output: SectionPriceWithDiscountComponentOutput = SectionPriceWithDiscountComponentOutput()
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RdcHeading2Text(text = price, testTag = priceTestTag)
        Spacer(modifier = Modifier.width(4.dp))
        // The icon component manages its own sheet; only the click callback is passed down.
        if (showInfoIcon) {
            SectionPriceIconComponent(
                output = SectionPriceIconComponentOutput(
                    onInfoIconClicked = output.onInfoIconClicked
                )
            )
        }
        // All three checks must hold. A null or empty amount, or isPriceReduced being null or
        // false, hides the reduction. For example, isPriceReduced = true with the default ""
        // amount shows nothing.
        if (priceReducedAmount != null && priceReducedAmount.isNotEmpty() && isPriceReduced == true) {
            //Show reduced amount and icon
            Icon(
                painter = painterResource(id = R.drawable.ic_price_decrease),
                contentDescription = priceReducedTestTag,
                tint = price_reduced_uplift
            )
            // The same tag serves as this text's test tag and as the icon's content description
            // above, so a null tag leaves the icon without a description.
            RdcHeading5Text(
                text = priceReducedAmount,
                color = price_reduced_uplift,
                testTag = priceReducedTestTag
            )
        }
    }
}

/**
 * Default tag for both the reduced-amount text and the price-decrease icon's description.
 */
const val PRICE_REDUCED_AMOUNT_TEST_TAG = "search_srp_listingCard_priceReducedImage"

@Preview
@Composable
private fun SectionPriceWithDiscountComponentPreview() {
    Column {
        SectionPriceWithDiscountComponent(
            modifier = Modifier.padding(top = 4.dp, bottom = 2.dp),
            price = "$1,000,000",
            priceTestTag = "",
        )

        // Only this second preview sets both the flag and a non-empty amount, so only it shows the
        // reduction.
        SectionPriceWithDiscountComponent(
            price = "$2,000,000",
            priceTestTag = "",
            isPriceReduced = true,
            priceReducedAmount = "$100K",
        )
    }
}
