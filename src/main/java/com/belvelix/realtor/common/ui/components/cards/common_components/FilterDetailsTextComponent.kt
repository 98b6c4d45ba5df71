/*
 * Renders the text block of a property card from a PropertyCardModel, stacked vertically: an
 * optional status badge, an optional estimated-price caption, the price with its reduction, and a
 * row holding the details text and a pet-policy note. Each piece is wrapped or tagged with a
 * caller-supplied test tag, and the column exposes those tags as resource IDs. The only callback
 * in the output bundle is forwarded to the price component for its info icon.
 */
package com.belvelix.realtor.common.ui.components.cards.common_components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody2AnnotatedText
import com.belvelix.realtor.common.ui.components.RdcCaption2Text
import com.belvelix.realtor.common.ui.components.price.SectionPriceWithDiscountComponent
import com.belvelix.realtor.common.ui.components.theme.green600
import com.belvelix.realtor.common.ui.components.uimodels.PetStatus
import com.belvelix.realtor.common.ui.components.uimodels.getPetStatus
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.common.ui.outputs.FilterDetailsTextComponentOutput
import com.belvelix.realtor.common.ui.outputs.SectionPriceWithDiscountComponentOutput
import com.belvelix.realtor.common.ui.utils.getDelimitedBoldString
import com.belvelix.realtor.rdc.ui.R

/**
 * The opt-in is needed because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FilterDetailsTextComponent(
    modifier: Modifier = Modifier,
    property: PropertyCardModel,
    statusTestTag: String = AID_PROPERTY_CARD_PROPERTY_STATUS,
    priceTestTag: String = AID_PROPERTY_CARD_PRICE_LABEL,
    detailTestTag: String = AID_PROPERTY_CARD_DETAIL_LABELS,
    petTestTag: String = AID_PROPERTY_CARD_PET_POLICY_LABEL,
    output: FilterDetailsTextComponentOutput = FilterDetailsTextComponentOutput()
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true }
    ) {
        // The badge needs both a text and a colour, so if either is null the whole status box,
        // including its test tag, is left out.
        if (property.propertyStatusText != null && property.propertyStatusIndicatorColor != null) {
            Box(modifier = Modifier.testTag(statusTestTag)) {
                PropertyCardStatusComponent(
                    text = property.propertyStatusText,
                    backgroundColor = property.propertyStatusIndicatorColor
                )
            }
        }
        // The top spacing moves with this flag: when the caption shows, it carries the 4dp top
        // padding and the price below gets none. Otherwise the price itself takes 4dp top and 2dp
        // bottom.
        if (property.estimatedPriceLabel) {
            RdcCaption2Text(stringResource(R.string.estimated_price_label), Modifier.padding(top = 4.dp))
        }
        // Only onInfoIconClicked is passed on. The info icon is shown according to the rental
        // tooltip flag on the model, not according to whether the price is reduced.
        SectionPriceWithDiscountComponent(
            modifier = if (property.estimatedPriceLabel) Modifier else Modifier.padding(top = 4.dp, bottom = 2.dp),
            price = property.price,
            priceTestTag = priceTestTag,
            priceReducedAmount = property.priceReducedAmount,
            isPriceReduced = property.isPriceReduced,
            showInfoIcon = property.isRentalZillowToolTipEnabled,
            output = SectionPriceWithDiscountComponentOutput(
                onInfoIconClicked = output.onInfoIconClicked
            )
        )
        // Details and pet text sit side by side, so a long details string leaves less width for
        // the pet note.
        Row() {
            property.propertyDetailsText?.let {
                RdcBody2AnnotatedText(
                    it,
                    testTag = detailTestTag
                )
            }
            // Only the three named statuses produce text. Any other status falls to the else
            // branch, yielding null, so no pet label is drawn at all.
            val petStatus = getPetStatus(property.areCatsAllowed, property.areDogsAllowed)
            val petPolicyText = when (petStatus) {
                PetStatus.CATS_OK -> {
                    getDelimitedBoldString(stringResource(R.string.cats_ok_delimited))
                }
                PetStatus.DOGS_OK -> {
                    getDelimitedBoldString(stringResource(R.string.dogs_ok_delimited))
                }
                PetStatus.PETS_OK -> {
                    getDelimitedBoldString(stringResource(R.string.pets_ok_delimited))
                }
                else -> null
            }
            // The 3dp start padding separates this label from the details text. It still applies
            // when the details text is null, so the pet label is then slightly indented.
            petPolicyText?.let {
                RdcBody2AnnotatedText(
                    it,
                    modifier = Modifier.padding(start = 3.dp),
                    testTag = petTestTag
                )
            }
        }
    }
}

/**
 * Uses empty test tags and a model with both cat and dog flags true, so the pet note shows
 * whichever text getPetStatus maps that pair to.
 */
@Preview(showBackground = true)
@Composable
private fun FilterDetailsTextComponentPreview() {
    FilterDetailsTextComponent(
        property = PropertyCardModel(
            propertyId = "123",
            streetAddress = "123 Main St",
            stateAddress = "Any town, USA",
            completeAddress = "123 Main St, Any town, USA",
            photos = listOf(),
            price = "$123,456",
            propertyStatusText = "For sale",
            propertyStatusIndicatorColor = green600,
            propertyDetailsText = AnnotatedString("3 beds 2 baths 1,234 sqft 1,12 sqft lot"),
            isPriceReduced = true,
            areDogsAllowed = true,
            areCatsAllowed = true,
            isRentalZillowToolTipEnabled = true,
        ),
        statusTestTag = "",
        priceTestTag = "",
        detailTestTag = "",
        petTestTag = ""
    )
}

/**
 * Default tags used when a caller passes none. Several cards reusing these defaults would share
 * identical tags.
 */
private const val AID_PROPERTY_CARD_PROPERTY_STATUS = "_property_status"
private const val AID_PROPERTY_CARD_PRICE_LABEL = "_priceLabel"
private const val AID_PROPERTY_CARD_DETAIL_LABELS = "_detailLabel"
private const val AID_PROPERTY_CARD_PET_POLICY_LABEL = "_petPolicyLabel"
