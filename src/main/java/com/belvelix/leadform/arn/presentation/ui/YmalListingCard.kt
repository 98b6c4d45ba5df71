/*
 * Draws a fixed-height, clickable listing card. A cropped photo fills the card, dark gradients
 * fade in from the top and bottom edges, a display-only checkbox at the top end shows whether the
 * card is selected, and a dim layer covers the card when it is. Price, features and address lines
 * sit in white at the bottom start. YmalListingCard sets size, shape, elevation and click
 * handling, YmalListingCardContent stacks the layers in drawing order, and CardTextOverlay formats
 * each text line and leaves out the empty ones.
 */
package com.belvelix.leadform.arn.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.belvelix.realtor.common.ui.components.RdcCaption2Text
import com.belvelix.realtor.common.ui.components.RdcHeading5Text
import com.belvelix.realtor.common.ui.components.theme.Border_secondary
import com.belvelix.realtor.common.ui.components.theme.Green600
import com.belvelix.realtor.common.ui.components.theme.White
import com.belvelix.realtor.rdc.ui.R
import kotlin.text.isNotBlank

/**
 * Alpha of the dark bottom end of the lower gradient.
 */
private const val ALPHA_OVERLAY_BOTTOM_START = 0.6f

/**
 * Alpha of the full-card dim layer that is drawn only while the card is selected.
 */
private const val ALPHA_OVERLAY_SELECTED = 0.3f

/**
 * Alpha of the dark top end of the upper gradient.
 */
private const val ALPHA_OVERLAY_TOP_END = 0.667f

private const val DOLLAR_PREFIX = "$"

private const val FEATURES_SEPARATOR = " · "

private const val PREVIEW_ADDRESS = "123 Main St, Los Angeles, CA 90001"

private const val PREVIEW_BATHS = "2 ba"

private const val PREVIEW_BEDS = "3 bd"

private const val PREVIEW_PRICE = "450,000"

private const val PREVIEW_SQFT = "1,500 sqft"

private const val SPACING_10 = 10

private const val SPACING_180 = 180

private const val SPACING_2 = 2

private const val SPACING_34 = 34

private const val SPACING_65 = 65

private const val SPACING_8 = 8

private const val SPACING_95 = 95

/**
 * A square-footage value equal to this after trimming counts as no data and is left out of the
 * features line, while other forms such as "0" still show.
 */
private const val SQFT_EMPTY_SENTINEL = "0.0"

/**
 * Keeps only the non-blank values, in the order beds, baths, sqft, and joins them with the
 * separator. For example, "3 bd", null and "1,500 sqft" give "3 bd · 1,500 sqft". When all three
 * are missing the result is "", which the caller hides.
 */
private fun buildFeaturesText(beds: String?, baths: String?, sqft: String?): String {
    val parts = mutableListOf<String>()
    if (!beds.isNullOrBlank()) parts.add(beds)
    if (!baths.isNullOrBlank()) parts.add(baths)
    if (!sqft.isNullOrBlank() && sqft.trim() != SQFT_EMPTY_SENTINEL) parts.add(sqft)
    return parts.joinToString(FEATURES_SEPARATOR)
}

/**
 * Returns "" for a null or blank price and adds the dollar prefix only when it is absent. For
 * example, "450,000" becomes "$450,000", while "$450,000" is returned unchanged, so the sign is
 * never doubled.
 */
private fun formatPrice(price: String?): String =
    when {
        price.isNullOrBlank() -> ""

        price.startsWith(prefix = DOLLAR_PREFIX) -> price

        else -> DOLLAR_PREFIX + price
    }

/**
 * Vertical gradients run from top to bottom, so this one is clear at its top and darkest at the
 * card's bottom edge, behind the text.
 */
private fun getOverlayBottomGradient(): List<Color> =
    listOf(Color.Transparent, Color.Black.copy(alpha = ALPHA_OVERLAY_BOTTOM_START))

/**
 * Darkest at the card's top edge and clear further down, behind the checkbox.
 */
private fun getOverlayTopGradient(): List<Color> =
    listOf(Color.Black.copy(alpha = ALPHA_OVERLAY_TOP_END), Color.Transparent)

@Composable
private fun BoxScope.CardTextOverlay(
    price: String?,
    beds: String?,
    baths: String?,
    sqft: String?,
    address: String?,
) {
    // Anchored to the bottom start with bottom arrangement, so the lines that remain stay against
    // the bottom edge when others are left out.
    Column(
        modifier =
            Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .padding(start = SPACING_8.dp, end = SPACING_8.dp, bottom = SPACING_8.dp),
        verticalArrangement = Arrangement.Bottom,
    ) {
        // formatPrice gives "" for a missing price, and takeIf turns that into null so no empty
        // heading is laid out.
        formatPrice(price).takeIf { it.isNotEmpty() }?.let { priceText ->
            RdcHeading5Text(
                text = priceText,
                color = White,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

        buildFeaturesText(beds, baths, sqft).takeIf { it.isNotEmpty() }?.let { featuresText ->
            RdcCaption2Text(
                text = featuresText,
                color = White,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // The address needs no formatting, so only blanks are filtered here.
        address?.takeIf { it.isNotBlank() }?.let { addressText ->
            RdcCaption2Text(
                text = addressText,
                modifier = Modifier.fillMaxWidth(),
                color = White,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Fills the width at 180dp tall, and the whole card is the touch target. Selection comes only from
 * uiState, so the click just reports to the caller and does not toggle anything here.
 */
@Composable
fun YmalListingCard(
    uiState: YmalListingCardUiState,
    onCardClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Card content slot is a ColumnScope, which is why the content function is declared as a
    // ColumnScope extension.
    Card(
        modifier =
            modifier
                .fillMaxWidth()
                .height(SPACING_180.dp)
                .clickable(onClick = onCardClick),
        shape = RoundedCornerShape(SPACING_10.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = SPACING_2.dp),
        content = { YmalListingCardContent(state = uiState) },
    )
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun ColumnScope.YmalListingCardContent(state: YmalListingCardUiState) {
    // Children are drawn in declaration order: image, top gradient, bottom gradient, checkbox,
    // selection dim, then text. Moving one changes which layers cover it.
    Box(modifier = Modifier.fillMaxSize()) {
        // The same drawable is shown while the image loads and when loading fails.
        GlideImage(
            model = state.imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            loading = placeholder(R.drawable.srp_uplift_no_image_background),
            failure = placeholder(R.drawable.srp_uplift_no_image_background),
        )
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(SPACING_65.dp)
                    .align(Alignment.TopStart)
                    .background(Brush.verticalGradient(getOverlayTopGradient())),
        )
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(SPACING_95.dp)
                    .align(Alignment.BottomStart)
                    .background(Brush.verticalGradient(getOverlayBottomGradient())),
        )
        // A null onCheckedChange makes the checkbox display-only, so taps fall through to the
        // card's click handler. Padding comes after size, so it takes its space from inside the
        // 34dp box.
        Checkbox(
            checked = state.isSelected,
            onCheckedChange = null,
            modifier =
                Modifier
                    .size(SPACING_34.dp)
                    .align(Alignment.TopEnd)
                    .padding(top = SPACING_8.dp, end = SPACING_8.dp),
            colors =
                CheckboxDefaults.colors(
                    checkedColor = Green600,
                    uncheckedColor = Border_secondary,
                    checkmarkColor = White,
                ),
        )
        // Drawn after the checkbox, so the checkbox is dimmed along with the photo when the card
        // is selected.
        if (state.isSelected) {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = ALPHA_OVERLAY_SELECTED)),
            )
        }
        // Drawn last so the text stays on top of the gradients and the dim layer.
        CardTextOverlay(
            price = state.price,
            beds = state.bedsDisplay,
            baths = state.bathsDisplay,
            sqft = state.sqftDisplay,
            address = state.address,
        )
    }
}

/**
 * Uses fixed sample values and a null image URL, and the click does nothing.
 */
@Composable
private fun YmalListingCardPreviewContent(selected: Boolean) {
    YmalListingCard(
        uiState =
            YmalListingCardUiState(
                imageUrl = null,
                price = PREVIEW_PRICE,
                address = PREVIEW_ADDRESS,
                bedsDisplay = PREVIEW_BEDS,
                bathsDisplay = PREVIEW_BATHS,
                sqftDisplay = PREVIEW_SQFT,
                isSelected = selected,
            ),
        onCardClick = {},
    )
}

/**
 * Preview of the selected state, with the dim layer and the checked box.
 */
@Composable
@Preview(showBackground = true)
private fun YmalListingCardSelectedPreview() = YmalListingCardPreviewContent(selected = true)

/**
 * Preview of the unselected state, without the dim layer.
 */
@Composable
@Preview(showBackground = true)
private fun YmalListingCardUnselectedPreview() = YmalListingCardPreviewContent(selected = false)
