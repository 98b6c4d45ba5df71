/*
 * Renders a property summary card: a cropped photo with a badge on the left, and price, bed and
 * bath counts and address text on the right. The public composable wraps the body in a rounded
 * RDCCard with an outer margin. The body reads every value from one
 * ClaimHomeParityPropertySummaryUiModel and keeps no state of its own. The price block is drawn
 * only when the model carries an offer. The preview stacks two mock models, one with a sold date
 * and one without.
 */
package com.belvelix.realtor.account.loginsignup.sellers.claimhomeparity.ui.components.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvelix.realtor.account.loginsignup.sellers.claimhomeparity.ui.model.ClaimHomeParityPropertySummaryUiModel
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.ViewImageComponent
import com.belvelix.realtor.common.ui.components.cards.RDCCard
import com.belvelix.realtor.common.ui.components.screens.PropertyTag
import com.belvelix.realtor.common.ui.components.uimodels.RdcTextStyle

/**
 * Row space is split by weight, so the details column gets 1 / (1 + 0.75), about 57% of the width,
 * and the image gets about 43%.
 */
private val PROPERTY_DETAILS_WEIGHT = 1f

private val PROPERTY_IMAGE_WEIGHT = .75f

/**
 * Used by both the card outline and the image clip, so the photo's left corners follow the card's
 * curve.
 */
private val ROUNDED_CORNER_SIZE = 15.1.dp

private val PROPERTY_COLUMN_PADDING = 15.05.dp

@Composable
fun ClaimHomeParityPropertySummaryCard(
    modifier: Modifier = Modifier,
    model: ClaimHomeParityPropertySummaryUiModel
) {
    // Padding comes after the caller's modifier and before the card, so the 20.dp margin sits
    // outside the rounded shape.
    RDCCard(
        modifier = modifier.padding(20.dp), shape = RoundedCornerShape(
            ROUNDED_CORNER_SIZE
        )
    ) {
        ClaimHomeParityPropertySummaryCardBody(
            model
        )
    }
}

@Composable
private fun ClaimHomeParityPropertySummaryCardBody(model: ClaimHomeParityPropertySummaryUiModel) {

    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        Box(modifier = Modifier.weight(PROPERTY_IMAGE_WEIGHT)) {

            ViewImageComponent(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(ROUNDED_CORNER_SIZE, 0.dp, 0.dp, ROUNDED_CORNER_SIZE))
                    .height(149.4.dp),
                imageUIModel = model.image,
                scale = ContentScale.Crop,
            )

            // Inside with, textBadge, textColorBadge, badgeColor and the value passed as testTag
            // are read from the badge.
            with(model.badge) {
                // TopStart alignment inside the Box lays the tag over the photo's corner, and the
                // later padding insets it by 8.dp.
                PropertyTag(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(8.dp),
                    text = textBadge,
                    textColor = textColorBadge,
                    backgroundColor = badgeColor,
                    testTag = testTag,
                )
            }
        }
        // There is start and vertical padding but no end padding, so text may run up to the card's
        // right edge.
        Column(
            modifier = Modifier
                .padding(start = PROPERTY_COLUMN_PADDING)
                .padding(vertical = PROPERTY_COLUMN_PADDING)
                .weight(PROPERTY_DETAILS_WEIGHT),
            verticalArrangement = Arrangement.spacedBy(3.76.dp)
        ) {
            // Offer details are shown only when an offer is available.
            model.offer?.let {
                // With no soldDate the caption falls back to the fixed label, so a caption always
                // sits above the price. A sold date without an offer is never shown.
                RdcCaption1Text(model.soldDate ?: "RealEstimate\u2120")
                // The font drops from 24.sp to 20.sp when isOfferLengthy, so long price strings
                // fit the narrower column.
                RdcHeading2Text(
                    text = "$" + it.string,
                    testTag = it.testTag,
                    fontSize = if (model.isOfferLengthy) 20.sp else 24.sp
                )
            }

            Row(
                modifier = Modifier.testTag("leadform_claimModal_info"),
                horizontalArrangement = Arrangement.spacedBy(11.29.dp)
            ) {
                RdcBody1Text(
                    text = model.beds.string.text,
                )
                RdcBody1Text(
                    text = model.baths.string.text,
                )
            }
            // A fixed width with two lines and an ellipsis caps the address height, whatever the
            // column width.
            RdcBody2Text(
                modifier = Modifier.width(112.81.dp),
                text = model.address.string,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                testTag = model.address.testTag
            )
        }
    }

}

/**
 * The first card passes no soldDate, so it shows the fallback caption whenever its mock has an
 * offer.
 */
@Composable
private fun ClaimHomeParityPropertySummaryCardPreview() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally, content = {
            ClaimHomeParityPropertySummaryCard(
                model = ClaimHomeParityPropertySummaryUiModel.getMockModel(
                    context = LocalContext.current,
                    badgeText = "Off-market"
                )
            )

            ClaimHomeParityPropertySummaryCard(
                model = ClaimHomeParityPropertySummaryUiModel.getMockModel(
                    context = LocalContext.current,
                    badgeText = "Just sold",
                    soldDate = "Sold on Mar 04, 2026"
                )
            )
        }
    )
}
