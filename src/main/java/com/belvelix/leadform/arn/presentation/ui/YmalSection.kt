/*
 * Shows a section of suggested listings: a title row with the listing and selection counts, a
 * two-column grid of selectable listing cards, a text block, and a bottom bar with two buttons.
 * Data comes in only through YmalSectionUiState, and every change goes out through the onToggle,
 * onRequestMoreDetails and onNoThanks callbacks, so the section keeps no state of its own. A tap
 * on a card passes that listing's property id to onToggle. The caller must then send a new uiState
 * for the selection to show. The previews build sample listings from fixed strings.
 */
package com.belvelix.leadform.arn.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.GenericButton
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.theme.buttonPrimary
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.common.ui.components.theme.grey900
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.enums.BuilderProductType
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType

/**
 * The grid always has exactly two columns, so four listings fill two rows.
 */
private const val GRID_COLUMNS = 2
private const val SPACING_4 = 4
private const val SPACING_12 = 12
private const val SPACING_16 = 16
private const val SPACING_20 = 20
private const val SPACING_48 = 48
/**
 * Used both as the column's bottom padding and as the bottom bar's height, so the last grid row
 * and text can sit above the overlaid bar; changing only one of the two uses lets the bar cover
 * content or leaves a gap.
 */
private const val SPACING_96 = 96

/**
 * Lays the column and the bottom bar into one Box, so the bar is drawn over the bottom of the
 * column rather than after it.
 */
@Composable
fun YmalSection(
    uiState: YmalSectionUiState,
    onToggle: (String) -> Unit,
    onRequestMoreDetails: () -> Unit,
    onNoThanks: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read once and passed to both YmalTcpaText and the primary button, so the two always show the
    // same wording.
    val requestMoreDetailsLabel = stringResource(R.string.request_more_details_sentence_case)
    // The listing count only picks the plural form and is not passed as a format argument, e.g.
    // one listing picks the singular title.
    val titleText = pluralStringResource(R.plurals.you_may_also_like, uiState.listings.size)
    // selectedCount both picks the plural form and fills the placeholder, e.g. 2 gives the "2
    // selected" form; it is taken as given and not computed from selectedIds.size.
    val selectedText = pluralStringResource(
        R.plurals.you_may_also_like_selected,
        uiState.selectedCount,
        uiState.selectedCount
    )

    Box(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = SPACING_16.dp,
                    end = SPACING_16.dp,
                    bottom = SPACING_96.dp
                )
        ) {
            YmalTitleRow(
                titleText = titleText,
                selectedText = selectedText
            )

            // Grid spacing is 4 dp both ways, matching the 4 dp side padding of the text below it.
            LazyVerticalGrid(
                columns = GridCells.Fixed(GRID_COLUMNS),
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(SPACING_4.dp),
                horizontalArrangement = Arrangement.spacedBy(SPACING_4.dp)
            ) {
                items(uiState.listings) { model ->
                    val propertyId = model.leadSubmissionModel.propertyId
                    // A listing with a null property id can never show as selected, because there
                    // is no id to look up in selectedIds.
                    val isSelected = propertyId != null && uiState.selectedIds.contains(propertyId)
                    YmalListingCard(
                        state = YmalListingCardUiState(
                            photoUrl = model.photoUrl,
                            price = model.price,
                            address = model.address,
                            beds = model.bedsDisplay,
                            baths = model.bathDisplay,
                            sqft = model.sqftDisplay,
                            isSelected = isSelected
                        ),
                        onClick = {
                            val toggledId = model.leadSubmissionModel.propertyId
                            if (toggledId != null) onToggle(toggledId)
                        }
                    )
                }
            }

            YmalTcpaText(
                text = requestMoreDetailsLabel,
                modifier = Modifier.padding(
                    start = SPACING_4.dp,
                    top = SPACING_20.dp,
                    end = SPACING_4.dp
                )
            )
        }
        // Placed after the Column inside the Box, so it draws on top and is pinned to the
        // bottom-left by its alignment.
        YmalBottomBar(
            modifier = Modifier.align(Alignment.BottomStart),
            requestMoreDetailsLabel = requestMoreDetailsLabel,
            isCtaEnabled = uiState.isCtaEnabled,
            onRequestMoreDetails = onRequestMoreDetails,
            onNoThanks = onNoThanks
        )
    }
}

/**
 * SpaceBetween puts the title at the start and the selection count at the end of the same row,
 * centred vertically.
 */
@Composable
private fun YmalTitleRow(
    titleText: String,
    selectedText: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = SPACING_20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RdcBody2Text(
            text = titleText,
            color = grey900
        )
        RdcCaption1Text(
            text = selectedText,
            color = grey700
        )
    }
}

/**
 * Both buttons get weight 1f and so share the row width equally; their 20 dp outer padding plus
 * the 20 dp spacer give equal gaps. Only the primary button uses isCtaEnabled; the "no thanks"
 * button has no enabled argument and is always shown without it.
 */
@Composable
private fun YmalBottomBar(
    requestMoreDetailsLabel: String,
    isCtaEnabled: Boolean,
    onRequestMoreDetails: () -> Unit,
    onNoThanks: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(SPACING_96.dp)
            .background(Color.White),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The padding is part of the weighted width, so the visible button is 20 dp narrower than
        // its share of the row.
        GenericButton(
            text = requestMoreDetailsLabel,
            modifier = Modifier
                .weight(1f)
                .height(SPACING_48.dp)
                .padding(start = SPACING_20.dp),
            onClick = onRequestMoreDetails,
            fontSize = SPACING_12.sp,
            textColor = white,
            buttonColor = buttonPrimary,
            enabled = isCtaEnabled
        )
        Spacer(Modifier.width(SPACING_20.dp))
        // Drawn as an outlined button: transparent fill with a buttonPrimary border and text, the
        // reverse of the primary button's colours.
        GenericButton(
            text = stringResource(R.string.no_thanks_comma),
            modifier = Modifier
                .weight(1f)
                .height(SPACING_48.dp)
                .padding(end = SPACING_20.dp),
            onClick = onNoThanks,
            fontSize = SPACING_12.sp,
            textColor = buttonPrimary,
            buttonColor = Color.Transparent,
            borderColor = buttonPrimary
        )
    }
}

/**
 * Shows four listings with nothing selected, so the count reads zero and the primary button is
 * disabled.
 */
@Preview(showBackground = true)
@Composable
private fun YmalSectionPreview() {
    YmalSection(
        uiState = YmalSectionUiState(
            listings = previewListings,
            selectedIds = emptySet(),
            selectedCount = 0,
            isCtaEnabled = false
        ),
        onToggle = {},
        onRequestMoreDetails = {},
        onNoThanks = {}
    )
}

/**
 * With an empty list the title's plural form is picked for zero, the grid draws no cards, and the
 * bottom bar still appears.
 */
@Preview(showBackground = true)
@Composable
private fun YmalSectionEmptyPreview() {
    // Renders the section with no listings.
    YmalSection(
        uiState = YmalSectionUiState(
            listings = emptyList(),
            selectedIds = emptySet(),
            selectedCount = 0,
            isCtaEnabled = false
        ),
        onToggle = {},
        onRequestMoreDetails = {},
        onNoThanks = {}
    )
}

private const val PREVIEW_ADDRESS = "123 Oak St, Austin, TX"
private const val PREVIEW_PRICE = "$450,000"
private const val PREVIEW_BEDS = "3 bd"
private const val PREVIEW_BATHS = "2 ba"
private const val PREVIEW_SQFT = "1,800 sqft"
/**
 * Built on first access and then reused; all four entries come from the same constants, so the
 * cards look identical.
 */
private val previewListings by lazy {
    List(4) {
        previewListing(
            price = PREVIEW_PRICE,
            address = PREVIEW_ADDRESS,
            beds = PREVIEW_BEDS,
            baths = PREVIEW_BATHS,
            sqft = PREVIEW_SQFT
        )
    }
}

// Minimal lead model for previews; only the address carries preview data.
private fun previewLeadModel(address: String) = LeadSubmissionModel(
    false, false, false, false, false, false, false,
    null, null,
    true,
    null, null, null, null, null, null,
    PropertyStatus.for_sale,
    false, false, false,
    null, null,
    false,
    null,
    false,
    null,
    BuilderProductType.NONE,
    LeadDataModel(),
    null,
    false, false,
    emptyMap(),
    address,
    null, null, null,
    false, false,
    null
)

/**
 * Fills every display field from the given strings and uses an empty photoUrl. The address is
 * passed both to the listing and to its lead model.
 */
private fun previewListing(
    price: String,
    address: String,
    beds: String,
    baths: String,
    sqft: String
) = MightAlsoLikeListingModel(
    leadSubmissionModel = previewLeadModel(address),
    address = address,
    price = price,
    showLabels = false,
    propertyStatus = PropertyStatus.for_sale,
    sourceUrl = null,
    bedsDisplay = beds,
    bathDisplay = baths,
    propertyType = PropertyType.single_family,
    sqftDisplay = sqft,
    photoUrl = "",
    photoData = null
)
