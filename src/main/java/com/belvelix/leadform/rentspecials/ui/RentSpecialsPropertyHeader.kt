/*
 * Lays out the top section of the Rent Specials screen from a RentSpecialsUiModel. It stacks, in
 * one full-width column, a cropped and rounded property image with a green badge, then the price,
 * a beds/baths/sqft/lot line, the address, optional terms, a fixed disclaimer, optional reward
 * text and a divider. Every model value arrives as a ready-formatted string, so this code only
 * places and styles it. The details line comes from buildPropertyDetailsAnnotated, which skips
 * empty parts and bolds each part's leading value. Most elements carry test tags so UI tests can
 * find them, but the reward text has none.
 */
package com.belvelix.leadform.rentspecials.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.belvelix.leadform.R
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsUiModel
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.Border_accent
import com.belvelix.realtor.common.ui.components.theme.Green600
import com.belvelix.realtor.common.ui.components.theme.Text_primary
import com.belvelix.realtor.common.ui.components.theme.White

/**
 * Sizes and spacings are plain Ints turned into dp where they are used; the detail, address,
 * disclaimer and reward rows all share DETAILS_TOP_PADDING_DP.
 */
private const val IMAGE_HEIGHT_DP = 160
private const val IMAGE_RADIUS_DP = 8
/**
 * This is passed to the Int overload of RoundedCornerShape, which reads it as a percent. At 50
 * percent the corners form half-circles, so the badge renders as a pill whatever its text length.
 */
private const val BADGE_RADIUS_PERCENTAGE = 50
private const val BADGE_PADDING_DP = 8
private const val BADGE_VERTICAL_PADDING_DP = 4
private const val PRICE_TOP_PADDING_DP = 12
private const val DETAILS_TOP_PADDING_DP = 4
private const val TERMS_TOP_PADDING_DP = 8
private const val DIVIDER_TOP_PADDING_DP = 16
/**
 * These sample strings are used only by the preview below.
 */
private const val PREVIEW_PRICE = "$3,500/mo"
private const val PREVIEW_BEDROOMS = "3 bed"
private const val PREVIEW_BATHROOMS = "4 bath"
private const val PREVIEW_SQFT = "1,900 sqft"
private const val PREVIEW_LOT_SIZE = "3,000 sqft lot"
private const val PREVIEW_ADDRESS = "100 Sample Ave, Anytown, CA"
private const val PREVIEW_REWARD_TEXT = "Move in by June and get one month free!"
private const val PREVIEW_TERMS = "[Terms and conditions text]"

/**
 * Property header for Rent Specials.
 * Displays property image, price, beds/baths/sqft/lot, address, terms, disclaimer, reward, and divider.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun RentSpecialsPropertyHeader(
    model: RentSpecialsUiModel,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first and fillMaxWidth is chained after it, so the header always
    // spans the width the caller allows.
    Column(modifier = modifier.fillMaxWidth()) {
        // Property image with badge overlay
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(IMAGE_HEIGHT_DP.dp)
                    .clip(RoundedCornerShape(IMAGE_RADIUS_DP.dp))
                    .testTag("rent_specials_property_image"),
        ) {
            // The same house drawable stands in while loading and after a failed load, so the
            // 160dp box never appears empty. Crop fills the box and trims any overflow, and the
            // clip on the parent rounds the corners.
            GlideImage(
                model = model.imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                loading = placeholder(R.drawable.ic_single_family_house),
                failure = placeholder(R.drawable.ic_single_family_house),
            )
            // Badge overlay at top-left
            Box(
                modifier =
                    Modifier
                        .padding(BADGE_PADDING_DP.dp)
                        .background(
                            Green600,
                            RoundedCornerShape(BADGE_RADIUS_PERCENTAGE),
                        ).padding(
                            horizontal = BADGE_PADDING_DP.dp,
                            vertical = BADGE_VERTICAL_PADDING_DP.dp,
                        ).align(Alignment.TopStart),
            ) {
                // The badge text comes from a string resource, not the model, so every header
                // shows the same badge.
                RdcBody2Text(
                    text = stringResource(R.string.rent_special_badge),
                    textColor = White,
                )
            }
        }

        // Price
        RdcHeading3Text(
            text = model.price,
            modifier = Modifier.padding(top = PRICE_TOP_PADDING_DP.dp).testTag("rent_specials_property_price"),
            textColor = Text_primary,
        )

        // Property details: beds, baths, sqft, lot size
        RdcBody2Text(
            text =
                buildPropertyDetailsAnnotated(
                    model.bedrooms,
                    model.bathrooms,
                    model.sqft,
                    model.lotSize,
                ),
            modifier = Modifier.padding(top = DETAILS_TOP_PADDING_DP.dp),
            color = Text_primary,
            testTag = "rent_specials_property_details",
        )

        // Address
        RdcBody2Text(
            text = model.address,
            modifier = Modifier.padding(top = DETAILS_TOP_PADDING_DP.dp).testTag("rent_specials_property_address"),
            textColor = Text_primary,
        )

        // Terms & conditions (displayed)
        if (model.termsAndConditions.isNotEmpty()) {
            // Terms appear only when the string is non-empty. The disclaimer after it is shown
            // unconditionally.
            RdcBody2Text(
                text = model.termsAndConditions,
                modifier = Modifier.padding(top = TERMS_TOP_PADDING_DP.dp).testTag("rent_specials_terms_text"),
                textColor = Text_primary,
            )
        }

        // Disclaimer
        RdcBody2Text(
            text = stringResource(R.string.rent_specials_restrictions_disclaimer),
            modifier = Modifier.padding(top = DETAILS_TOP_PADDING_DP.dp).testTag("rent_specials_disclaimer_text"),
            textColor = Text_primary,
        )

        // Reward text
        if (model.rewardText.isNotEmpty()) {
            // Reward text is likewise skipped when empty, and no divider spacing changes when it
            // is missing.
            RdcBody2Text(
                text = model.rewardText,
                modifier = Modifier.padding(top = DETAILS_TOP_PADDING_DP.dp),
                textColor = Text_primary,
            )
        }

        // Divider
        HorizontalDivider(
            modifier = Modifier.padding(top = DIVIDER_TOP_PADDING_DP.dp),
            color = Border_accent,
        )
    }
}

/**
 * The preview renders the header with fixed sample strings, including a terms value so the
 * optional terms row is visible.
 */
@Preview(showBackground = true)
@Composable
private fun RentSpecialsPropertyHeaderPreview() {
    RentSpecialsPropertyHeader(
        model =
            RentSpecialsUiModel(
                price = PREVIEW_PRICE,
                bedrooms = PREVIEW_BEDROOMS,
                bathrooms = PREVIEW_BATHROOMS,
                sqft = PREVIEW_SQFT,
                lotSize = PREVIEW_LOT_SIZE,
                address = PREVIEW_ADDRESS,
                rewardText = PREVIEW_REWARD_TEXT,
                termsAndConditions = PREVIEW_TERMS,
            ),
        modifier = Modifier.padding(8.dp),
    )
}

// Joins the non-empty parts, bolding each part's leading value (the text before its first space).
private fun buildPropertyDetailsAnnotated(vararg parts: String) =
    buildAnnotatedString {
        // Filtering comes before indexing, so the two-space separator goes only between kept
        // parts. For example, ("3 bed", "", "1,900 sqft", "") yields "3 bed  1,900 sqft" with no
        // doubled gap.
        parts.filter { it.isNotEmpty() }.forEachIndexed { i, part ->
            if (i > 0) append("  ")
            // The first space splits the leading value from the rest; -1 means there is no space.
            val spaceIndex = part.indexOf(' ')
            // Only a space after position 0 splits the part. For "3 bed" the index is 1, so "3" is
            // bold and " bed" stays regular, keeping its leading space.
            if (spaceIndex > 0) {
                withStyle(
                    SpanStyle(fontWeight = FontWeight.Bold),
                ) {
                    append(part.substring(0, spaceIndex))
                }
                // Because the substring starts at the space itself, no extra space has to be added
                // between the bold and plain text.
                append(part.substring(spaceIndex))
            } else {
                // A part with no space, or one that starts with a space, is bolded as a whole.
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(part)
                }
            }
        }
    }
