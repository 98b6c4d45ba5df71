/*
 * Builds one search-result listing card from a SearchListCardModel as a full-width Column, stacked
 * top to bottom: an attribution label chosen by the model's subtype, a fixed-height image, a
 * details block and the address/CTA bottom row. Every section gets a test tag. The card's tag
 * includes the list index so cards in a list can be told apart, while the inner tags default to
 * the same value on every card. The contact callback is handed unchanged to the bottom row, so
 * this card keeps no state of its own.
 */
package com.belvelix.realtor.common.ui.components.listview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.uimodels.AttributionDataModel
import com.belvelix.realtor.common.ui.components.uimodels.AttributionTextModel
import com.belvelix.realtor.common.ui.components.uimodels.SearchListCardModel

/**
 * Base tag for the whole card; the default resultCardTag appends "_" and the index to it.
 */
private const val SEARCH_LIST_VIEW_CARD_AUTOMATION_ID = "search_listSrp_listingCard"
private const val TEXT_ONE_ADDRESS_AUTOMATION_ID = "search_listSrp_listingCard_addressLabel1"
private const val TEXT_TWO_ADDRESS_AUTOMATION_ID = "search_listSrp_listingCard_addressLabel2"
private const val SEARCH_LIST_VIEW_CARD_AUTOMATION_ID_IMAGE =
    "search_listSrp_listingCard_image"
private const val BUTTON_CONTACT_AGENT_AUTOMATION_ID =
    "search_listSrp_listingCard_contactAgentButton"
private const val STATUS_LABEL_AUTOMATION_ID = "search_listSrp_listingCard_statusLabel"
private const val PRICE_LABEL_AUTOMATION_ID = "search_listSrp_listingCard_priceLabel"
private const val DETAIL_LABELS_AUTOMATION_ID = "search_listSrp_listingCard_detailLabels"

/**
 * These two tags are not exposed as parameters, so every card's attribution label uses them.
 */
private const val BROKERED_BY_LABEL_AUTOMATION_ID = "search_listSrp_listingCard_brokeredByLabel"
private const val PROMOTED_LABEL_AUTOMATION_ID = "search_listSrp_listingCard_promotedLabel"

/**
 * Default parameter values are evaluated per call, so index 3 yields the card tag
 * "search_listSrp_listingCard_3" unless the caller overrides resultCardTag.
 */
@Composable
fun SearchListViewCard(
    property: SearchListCardModel,
    index: Int,
    onContactAgentClick: () -> Unit,
    resultCardTag: String = "${SEARCH_LIST_VIEW_CARD_AUTOMATION_ID}_$index",
    resultCardImageTag: String = SEARCH_LIST_VIEW_CARD_AUTOMATION_ID_IMAGE,
    contactAgentBtnTag: String = BUTTON_CONTACT_AGENT_AUTOMATION_ID,
    addressTag1: String = TEXT_ONE_ADDRESS_AUTOMATION_ID,
    addressTag2: String = TEXT_TWO_ADDRESS_AUTOMATION_ID,
    statusViewTag: String = STATUS_LABEL_AUTOMATION_ID,
    statusPriceTag: String = PRICE_LABEL_AUTOMATION_ID,
    statusViewDetailsTag: String = DETAIL_LABELS_AUTOMATION_ID
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(resultCardTag),
        verticalArrangement = Arrangement.Top
    ) {
        // The Rent, Buy and JustSold branches render the same label with the same 4 dp bottom
        // padding and tags. Only the Default model shows nothing, which leaves the image at the
        // top of the card.
        when (val attributionTextModel = property.attributionTextModel) {
            is AttributionTextModel.RentAttributionTextModel -> {
                AttributionTextLabel(
                    attributionDataModel = attributionTextModel.data,
                    modifier = Modifier.padding(bottom = 4.dp),
                    brokerByTestTag = BROKERED_BY_LABEL_AUTOMATION_ID,
                    promotedTestTag = PROMOTED_LABEL_AUTOMATION_ID
                )
            }

            is AttributionTextModel.BuyAttributionTextModel -> {
                AttributionTextLabel(
                    attributionDataModel = attributionTextModel.data,
                    modifier = Modifier.padding(bottom = 4.dp),
                    brokerByTestTag = BROKERED_BY_LABEL_AUTOMATION_ID,
                    promotedTestTag = PROMOTED_LABEL_AUTOMATION_ID
                )
            }

            is AttributionTextModel.JustSoldAttributionTextModel -> {
                AttributionTextLabel(
                    attributionDataModel = attributionTextModel.data,
                    modifier = Modifier.padding(bottom = 4.dp),
                    brokerByTestTag = BROKERED_BY_LABEL_AUTOMATION_ID,
                    promotedTestTag = PROMOTED_LABEL_AUTOMATION_ID
                )
            }

            is AttributionTextModel.DefaultAttributionTextModel -> {
                // No attribution label for the default model
            }
        }
        // The image is pinned to 240 dp high at full width, with 8 dp below it. The image tag is
        // passed positionally as the third argument.
        CardImageListViewContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
                .height(240.dp),
            model = property,
            resultCardImageTag
        )
        // These tags are passed positionally, so they must stay in the order of
        // SearchListViewDetailsCard's parameters or the tags will land on the wrong labels.
        SearchListViewDetailsCard(property, statusViewTag, statusPriceTag, statusViewDetailsTag)
        // The model's showSrpCtaButton is passed through as is, so a null value hides the button
        // in the same way false does.
        SearchListViewCardBottom(
            streetAddress = property.streetAddress,
            stateAddress = property.stateAddress,
            ctaButtonText = property.srpCtaButtonText,
            showCtaButton = property.showSrpCtaButton,
            onContactAgentClick = onContactAgentClick,
            ctaButtonTestTag = contactAgentBtnTag,
            addressTestTag1 = addressTag1,
            addressTestTag2 = addressTag2
        )
    }
}

@Composable
@Preview
private fun SearchListViewCardPreview() {
    // The preview uses a Rent model so the attribution branch draws a label, and index 0 gives the
    // card tag "search_listSrp_listingCard_0".
    SearchListViewCard(
        property = SearchListCardModel(
            srpId = "123",
            attributionTextModel = AttributionTextModel.RentAttributionTextModel(
                data = AttributionDataModel(
                    isOpenHouse = true,
                    brokeredBy = "Brokered by: Some Agent",
                    showBrokerBeforeAgent = true,
                    showBrokerAsLabel = true
                ),
            ),
            srpCtaButtonText = "Contact agent",
            streetAddress = "123 Main St",
            stateAddress = "Any town, CA 12345",
            statusPrice = "$123,456",
            statusView = "For sale",
            statusBackgroundColor = Color.b.d(),
            statusDetails = AnnotatedString("3 beds 2 baths 1,234 sqft 1,12 sqft lot")
        ),
        index = 0,
        onContactAgentClick = {}
    )
}
