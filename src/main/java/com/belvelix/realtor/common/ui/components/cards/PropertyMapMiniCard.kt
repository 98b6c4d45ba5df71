/*
 * Draws a compact property listing card for the map search results: a fixed-height clickable
 * column with a photo area overlaid by badges, then status, price and details, the address with an
 * optional contact button, and an optional brokerage attribution line. The card reads all of its
 * data from PropertyCardParameters and passes clicks to the callbacks in PropertyCardLambdas. The
 * only value it remembers is the builder promotion impression callback. Builder promotion badges
 * report an impression through a LaunchedEffect keyed on the badge text. A preview builds a sample
 * listing so the layout can be viewed without real data.
 */
package com.belvelix.realtor.common.ui.components.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.FlowRowComponent
import com.belvelix.realtor.common.ui.components.cards.common_components.AddressAndContactAgentLabelComponent
import com.belvelix.realtor.common.ui.components.cards.common_components.AttributionTextLabelComponent
import com.belvelix.realtor.common.ui.components.cards.common_components.CardImageComponent
import com.belvelix.realtor.common.ui.components.cards.common_components.FilterDetailsTextComponent
import com.belvelix.realtor.common.ui.components.screens.PropertyTag
import com.belvelix.realtor.common.ui.components.theme.blue
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.components.uimodels.AttributionDataModel
import com.belvelix.realtor.common.ui.components.uimodels.AttributionTextModel
import com.belvelix.realtor.common.ui.components.uimodels.BadgeModel
import com.belvelix.realtor.common.ui.components.uimodels.CobuyerModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardLambdas
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardParameters

/**
 * Stacks a 274 dp image section over a padded text section inside a 420 dp column, which leaves
 * about 146 dp for the text rows before the fixed height clips them. A tap anywhere on the column
 * calls onCardClicked. The image component gets its own callbacks for favourite, fly-around, image
 * tap and close.
 */
@Composable
fun PropertyMapMiniCard(
    params: PropertyCardParameters,
    lambdas: PropertyCardLambdas,
) {
    // Keyed on the callback itself, remember returns the same function instance until lambdas
    // supplies a different one. The badge effects below call this captured value.
    val onBuilderPromotionTagImpression: (String) -> Unit =
        remember(lambdas.onBuilderPromotionTagImpression) {
            lambdas.onBuilderPromotionTagImpression
        }

    Card(
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors(containerColor = white),
    ) {
        // The height is fixed rather than wrapping its content, so every card in the map results
        // takes the same space whatever its text length.
        Column(
            modifier = Modifier
                .height(420.dp)
                .fillMaxWidth()
                .clickable { lambdas.onCardClicked() }
                .semantics {
                    // With this flag set, Compose exposes the test tags in this subtree as
                    // resource IDs, so automation that queries by resource ID can find the
                    // search_mapSrp tags passed to the child components.
                    testTagsAsResourceId = true
                },
        ) {
            // Box draws its children in order, so the badges declared after the image are painted
            // on top of it, inset 12 dp from its top-left corner.
            Box {
                // isSingleImage is fixed to true here. The co-buyer indicator and the tour icons
                // each get their own map-results test tag.
                CardImageComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(274.dp),
                    isSingleImage = true,
                    property = params.propertyCardModel,
                    isFavourite = params.savedState,
                    onFavouriteClick = lambdas.onSaveClicked,
                    onFlyAroundClick = lambdas.onFlyAroundClicked,
                    onImageClick = lambdas.onOpenListingDetailClicked,
                    onCloseClick = lambdas.onClose,
                    imageTestTag = "search_mapSrp_listingCard_image",
                    virtualTourTestTag = "search_mapSrp_listingCard_propertyVirtualTourImage",
                    videoTourTestTag = "search_mapSrp_listingCard_propertyVideoTourImage",
                    tour3DTestTag = "search_mapSrp_listingCard_property3DTourImage",
                    favouriteTestTag = "search_mapSrp_listingCard_favoriteButton",
                    coBuyerModel = params.coBuyer,
                    coBuyerTestTag = "search_mapSrp_listingCard_coBuyerIndicator",
                )
                // Each entry of badgeModels reaches the content lambda below as it. The same entry
                // drives both the optional impression report and the visible tag.
                FlowRowComponent(
                    modifier = Modifier
                        .padding(start = 12.dp, top = 12.dp),
                    list = params.propertyCardModel.badgeModels,
                ) {
                    // The impression is reported once when this badge content enters composition,
                    // and again only if its text changes. Only badges whose test tag
                    // contains "_BuilderPromotion" report it, using the badge text.
                    if (it.testTag.contains("_BuilderPromotion")) {
                        LaunchedEffect(it.textBadge) {
                            onBuilderPromotionTagImpression(it.textBadge)
                        }
                    }
                    // Each badge keeps its own test tag, so a builder promotion badge stays
                    // addressable under the same tag that selected it for impression reporting.
                    PropertyTag(
                        text = it.textBadge,
                        textColor = it.textColorBadge,
                        backgroundColor = it.badgeColor,
                        iconRes = it.icon,
                        testTag = it.testTag,
                    )
                }
            }
            // The text block is inset 20 dp on the left, right and bottom, and 12 dp below the
            // image.
            Column(
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = 12.dp,
                        end = 20.dp,
                        bottom = 20.dp,
                    ),
            ) {
                // Status, price, detail and pet policy each get a distinct test tag under the
                // map-results prefix.
                FilterDetailsTextComponent(
                    modifier = Modifier
                        .padding(bottom = 2.dp),
                    property = params.propertyCardModel,
                    statusTestTag = "search_mapSrp_listingCard_statusLabel",
                    priceTestTag = "search_mapSrp_listingCard_priceLabel",
                    detailTestTag = "search_mapSrp_listingCard_detailLabels",
                    petTestTag = "search_mapSrp_listingCard_petPolicy_label",
                )
                // Street and state are drawn as two lines beside the contact button.
                AddressAndContactAgentLabelComponent(
                    streetAddress = params.propertyCardModel.streetAddress,
                    stateAddress = params.propertyCardModel.stateAddress,
                    ctaButtonText = params.propertyCardModel.srpCtaButtonText,
                    showContactAgent = params.propertyCardModel.showSrpCtaButton,
                    onContactAgentClick = lambdas.onContactAgentClick,
                    contactAgentAutomationId = "search_mapSrp_listingCard_contactAgentButton",
                    addressOneAutomationId = "search_mapSrp_listingCard_addressLabel",
                )
                // The attribution line is drawn only when showRmnFeatures is false. When it is
                // true, nothing follows the address and neither the brokered-by nor the promoted
                // label exists for tests to find.
                if (!params.showRmnFeatures) {
                    // showPromotedLabel is passed through as showPromoted. The attribution model
                    // also carries its own isPromoted flag.
                    AttributionTextLabelComponent(
                        modifier = Modifier
                            .padding(top = 2.dp),
                        attributionTextModel = params.propertyCardModel.attributionTextModel,
                        showPromoted = params.showPromotedLabel,
                        brokeredByLabelTag = "search_mapSrp_listingCard_brokeredByLabel",
                        promotedLabelTag = "search_mapSrp_listingCard_promotedLabel",
                    )
                }
            }
        }
    }
}

/**
 * Renders the card with a sample for-sale listing that has one "New" badge and a verified,
 * non-promoted brokerage attribution.
 */
@Preview
@Composable
private fun PropertyMapMiniCardPreview() {
    val cardModel = PropertyCardModel(
        propertyId = "987654",
        streetAddress = "200 Park Ave",
        stateAddress = "New York, NY 10003",
        propertyDetailsText = AnnotatedString("4 beds 3 baths 2,100 sqft"),
        price = "$1,875,000",
        propertyStatusText = "For sale",
        propertyStatusIndicatorColor = Color.Black,
        badgeModels = listOf(
            BadgeModel("New", "", blue, white),
        ),
        attributionTextModel = AttributionTextModel.BuyAndSoldAttributionTextModel(
            AttributionDataModel(
                shouldShow = true,
                title = "Brokered by: Stark Industries",
                isVerified = true,
                isPromoted = false,
            ),
        ),
    )
    // The arguments are positional, so their meaning depends on the constructor's parameter order.
    // If PropertyCardParameters reorders its parameters, the preview has to change with it.
    val params = PropertyCardParameters(
        cardModel,
        false,
        0,
        CobuyerModel("NJ", null),
        true,
    )
    // PropertyCardLambdas() relies on that class's default callbacks, so any taps in the preview
    // go to those defaults.
    PropertyMapMiniCard(
        params,
        lambdas = PropertyCardLambdas(),
    )
}
