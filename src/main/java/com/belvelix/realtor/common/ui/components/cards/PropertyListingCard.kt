/*
 * Draws one listing card for a search results list with Jetpack Compose: a photo area with a
 * builder logo, attribution label and badges laid over its top edge, then a status, price and
 * details block, then the address with an optional call-to-action button. PropertyListingCard
 * reads display data from PropertyCardParameters and callbacks from PropertyCardLambdas, and
 * passes each callback to the child component that owns the matching tap target. Two flags on the
 * card model decide behaviour: an agent connection on the RMN model hides the attribution label
 * and the call-to-action button, and lead-form suppression sends call-to-action taps to the
 * card-click callback. Badges whose tag marks a builder promotion also report an impression while
 * they are composed. Every part carries a fixed test tag, and tags are exposed as resource ids.
 */
package com.belvelix.realtor.common.ui.components.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.FlowRowComponent
import com.belvelix.realtor.common.ui.components.ViewImageComponent
import com.belvelix.realtor.common.ui.components.cards.common_components.AddressAndContactAgentLabelComponent
import com.belvelix.realtor.common.ui.components.cards.common_components.AttributionTextLabelComponent
import com.belvelix.realtor.common.ui.components.cards.common_components.CardImageComponent
import com.belvelix.realtor.common.ui.components.cards.common_components.FilterDetailsTextComponent
import com.belvelix.realtor.common.ui.components.screens.PropertyTag
import com.belvelix.realtor.common.ui.components.theme.Green
import com.belvelix.realtor.common.ui.components.theme.White
import com.belvelix.realtor.common.ui.components.uimodels.AttributionDataModel
import com.belvelix.realtor.common.ui.components.uimodels.AttributionTextModel
import com.belvelix.realtor.common.ui.components.uimodels.BadgeModel
import com.belvelix.realtor.common.ui.components.uimodels.CobuyerModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardLambdas
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardParameters
import com.belvelix.realtor.common.ui.components.uimodels.RmnPropertyModel
import com.belvelix.realtor.common.ui.outputs.FilterDetailsTextComponentOutput

/**
 * Prefix checked with startsWith against each badge's testTag; a badge whose tag begins with it
 * counts as a builder promotion and triggers onBuilderPromotionTagImpression when composed.
 */
const val AID_SEARCH_CARD_BADGE_BUILDER_PROMOTION = "_BuilderPromotion"

private const val BADGE_DEFAULT_TOP_PADDING_DP = 12

/**
 * Fixed-size logo tile: the box is clipped before the white background is drawn, so the fill
 * follows the rounded corners instead of showing square edges, and the border is drawn on that
 * same outline.
 */
@Composable
private fun BuilderLogoComponent(
    modifier: Modifier = Modifier,
    imageUrl: String,
) {
    // One shape instance is shared by clip and border so both follow the same rounded outline.
    val builderLogoShape = RoundedCornerShape(BuilderLogoDimens.CORNER_RADIUS)
    Box(
        modifier =
            modifier
                .width(BuilderLogoDimens.WIDTH)
                .height(BuilderLogoDimens.HEIGHT)
                .clip(builderLogoShape)
                .background(color = White)
                .border(
                    width = BuilderLogoDimens.BORDER_WIDTH,
                    color = Color.LightGray,
                    shape = builderLogoShape,
                ).testTag("search_listSrp_listingCard_builderLogo"),
        contentAlignment = Alignment.Center,
    ) {
        // The inner padding keeps the image inside the border; Crop fills that inset area and
        // trims whatever overflows it, so logos of any aspect ratio give the same tile size.
        ViewImageComponent(
            modifier = Modifier.padding(BuilderLogoDimens.INNER_PADDING).fillMaxSize(),
            imageUrl = imageUrl,
            contentDescription = "Builder logo",
            scale = ContentScale.Crop,
        )
    }
}

/**
 * The opt-in is needed only for testTagsAsResourceId below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PropertyListingCard(
    params: PropertyCardParameters,
    lambdas: PropertyCardLambdas,
) {
    val propertyCardModel = params.propertyCardModel
    val onContactAgentClick = lambdas.onContactAgentClick
    val onCardClicked = lambdas.onCardClicked
    // Picks the handler for the address-row button: a lead-form-suppressed listing opens the card,
    // as a plain card tap would, while any other listing goes to the contact-agent flow.
    val onAgentOrCardClick =
        if (propertyCardModel.isLeadFormSuppressed) onCardClicked else onContactAgentClick
    val onFlyAroundClicked = lambdas.onFlyAroundClicked
    val onOpenListingDetailClicked = lambdas.onOpenListingDetailClicked
    val onInfoIconClicked = lambdas.onInfoIconClicked
    val onBuilderPromotionTagImpression = lambdas.onBuilderPromotionTagImpression
    val onSaveClicked = lambdas.onSaveClicked
    // The whole card is one tap target for onCardClicked; indication = null draws no ripple, and
    // the remembered interaction source keeps one instance across recompositions.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onCardClicked() },
                ).semantics(mergeDescendants = false) {
                    // Exposes test tags as resource ids for UI automation, while mergeDescendants
                    // = false keeps each child's semantics separate; the card index makes every
                    // card's tag distinct, for example index 3 gives
                    // "search_listSrp_listingCard_3".
                    testTagsAsResourceId = true
                }.testTag("search_listSrp_listingCard_${params.indexCard}"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A missing RMN model counts as not connected; when connected, the attribution label and
        // the contact button are both hidden.
        val isRealtorCard = propertyCardModel.rmnPropertyModel?.isUserConnectedToRmnAgent ?: false
        val builderBrandingLogo = propertyCardModel.builderBrandingLogo
        // Whether a logo exists decides the start padding of the attribution label and of the
        // badge row, so they sit to the right of the logo tile.
        val hasBuilderLogo = builderBrandingLogo != null

        // Children of a Box are stacked in order, so the Row declared after the image is drawn on
        // top of it.
        Box {
            // Passes the card's saved state and co-buyer data in, and routes save, fly-around and
            // image taps to their own callbacks rather than to onCardClicked.
            CardImageComponent(
                modifier =
                    Modifier
                        .padding(top = CardDimens.IMAGE_TOP_PADDING)
                        .fillMaxWidth()
                        .height(CardDimens.IMAGE_HEIGHT)
                        .clip(RoundedCornerShape(CardDimens.IMAGE_CORNER_RADIUS)),
                isSingleImage = false,
                property = propertyCardModel,
                isFavourite = params.savedState,
                coBuyerModel = params.coBuyer,
                onFavouriteClick = onSaveClicked,
                onFlyAroundClick = onFlyAroundClicked,
                onImageClick = onOpenListingDetailClicked,
                imageTestTag = "search_listSrp_listingCard_image",
                virtualTourTestTag = "search_listSrp_listingCard_propertyVirtualTourImage",
                videoTourTestTag = "search_listSrp_listingCard_propertyVideoTourImage",
                tour3DTestTag = "search_listSrp_listingCard_property3DTourImage",
                favouriteTestTag = "search_listSrp_listingCard_favoriteButton",
                coBuyerTestTag = "search_listSrp_listingCard_coBuyerIndicator",
            )

            // Builder logo, attribution and badges drawn over the top of the image
            Row(
                modifier = Modifier.align(Alignment.TopStart),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The logo tile is composed only when a logo URL is present; without it the column
                // below starts at the row's left edge.
                builderBrandingLogo?.let { logoUrl ->
                    BuilderLogoComponent(
                        modifier = Modifier.padding(start = CardDimens.CONTENT_START_PADDING),
                        imageUrl = logoUrl,
                    )
                }

                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.wrapContentWidth(),
                ) {
                    // Attribution is skipped entirely for cards connected to an RMN agent; the
                    // badges still show.
                    if (!isRealtorCard) {
                        // Start padding is CONTENT_START_PADDING_WITH_LOGO when a logo is shown
                        // and zero otherwise, unlike the badge row below, which falls back to
                        // CONTENT_START_PADDING.
                        AttributionTextLabelComponent(
                            modifier =
                                Modifier.padding(
                                    start =
                                        if (hasBuilderLogo) {
                                            CardDimens.CONTENT_START_PADDING_WITH_LOGO
                                        } else {
                                            0.dp
                                        },
                                    top = 0.dp,
                                    end = 0.dp,
                                    bottom = 0.dp,
                                ),
                            attributionTextModel = propertyCardModel.attributionTextModel,
                            showPromoted = params.showPromotedLabel,
                            brokeredByLabelTag = "search_listSrp_listingCard_brokeredByLabel",
                            promotedLabelTag = "search_listSrp_listingCard_promotedLabel",
                        )
                    }
                    // Top padding comes from the caller unless it is left as Dp.Unspecified, in
                    // which case CardDimens.BADGES_TOP_PADDING is used, so screens can move the
                    // badge row without changing the default.
                    FlowRowComponent(
                        modifier =
                            Modifier.padding(
                                start =
                                    if (hasBuilderLogo) {
                                        CardDimens.CONTENT_START_PADDING_WITH_LOGO
                                    } else {
                                        CardDimens.CONTENT_START_PADDING
                                    },
                                top =
                                    if (params.badgesTopPadding == Dp.Unspecified) {
                                        CardDimens.BADGES_TOP_PADDING
                                    } else {
                                        params.badgesTopPadding
                                    },
                                end = 0.dp,
                                bottom = 0.dp,
                            ),
                        list = propertyCardModel.badgeModels,
                    ) { item ->
                        if (item.testTag.startsWith(AID_SEARCH_CARD_BADGE_BUILDER_PROMOTION)) {
                            // Keyed on the badge text, so the impression is reported when the
                            // badge enters composition and again only if its text changes, not on
                            // every recomposition.
                            LaunchedEffect(item.textBadge) {
                                onBuilderPromotionTagImpression(item.textBadge)
                            }
                        }
                        // Promotion badges are drawn with the same tag component as every other
                        // badge; only the impression report above sets them apart.
                        PropertyTag(
                            text = item.textBadge,
                            textColor = item.textColorBadge,
                            backgroundColor = item.badgeColor,
                            iconRes = item.icon,
                            testTag = item.testTag,
                        )
                    }
                }
            }
        }

        // Status, price, detail and pet-policy text with 8 dp above and below; the info-icon
        // callback is wrapped in an output object instead of being passed directly.
        FilterDetailsTextComponent(
            modifier =
                Modifier.padding(
                    start = 0.dp,
                    top = 8.dp,
                    end = 0.dp,
                    bottom = 8.dp,
                ),
            property = propertyCardModel,
            statusTestTag = "search_listSrp_listingCard_statusLabel",
            priceTestTag = "search_listSrp_listingCard_priceLabel",
            detailTestTag = "search_listSrp_listingCard_detailLabels",
            petTestTag = "search_listSrp_listingCard_petPolicy_label",
            output = FilterDetailsTextComponentOutput(onInfoIconClicked),
        )
        // The address rows and the call-to-action button; the button needs showSrpCtaButton from
        // the model and is also hidden for RMN-connected cards, and its tap uses the handler
        // picked from lead-form suppression.
        AddressAndContactAgentLabelComponent(
            streetAddress = propertyCardModel.streetAddress,
            stateAddress = propertyCardModel.stateAddress,
            ctaButtonText = propertyCardModel.srpCtaButtonText,
            showContactAgent = propertyCardModel.showSrpCtaButton,
            onContactAgentClick = onAgentOrCardClick,
            hideContactAgent = isRealtorCard,
            contactAgentAutomationId = "search_listSrp_listingCard_contactAgentButton",
            addressOneAutomationId = "search_listSrp_listingCard_addressLabel1",
            addressTwoAutomationId = "search_listSrp_listingCard_addressLabel2",
        )
    }
}

/**
 * Studio preview that builds a sample card: a promoted rent attribution, one green badge, a
 * virtual-tour link, a saved state and a co-buyer indicator.
 */
@Composable
@Preview(showBackground = true)
private fun PropertyListingCardPreview() {
    // Sample parameters: card index 0 and the promoted label turned on; every callback is a no-op,
    // so taps in the preview do nothing.
    PropertyListingCard(
        PropertyCardParameters(
            propertyCardModel =
                PropertyCardModel(
                    propertyId = "123456",
                    attributionTextModel =
                        AttributionTextModel.RentAttributionTextModel(
                            AttributionDataModel(
                                shouldShow = true,
                                title = "Brokered by: Some Agent",
                                isVerified = true,
                                isPromoted = true,
                            ),
                        ),
                    streetAddress = "123 Main St",
                    stateAddress = "Any town, CA 12345",
                    propertyDetailsText =
                        AnnotatedString(
                            "3 beds 2 baths 1,234 sqft 1,12 sqft lot",
                        ),
                    badgeModels =
                        listOf(
                            BadgeModel(
                                textBadge = "New Listing",
                                testTag = "",
                                textColorBadge = White,
                                badgeColor = Green,
                            ),
                        ),
                    virtualTours = listOf("https://www.listing.example/tour.mp4"),
                    propertyStatusText = "For sale",
                    propertyStatusIndicatorColor = Color.Red,
                    price = "$123,456",
                    rmnPropertyModel =
                        RmnPropertyModel(
                            propertyId = "123456",
                            listingId = "123456",
                            photoUrl = "https://www.google.com",
                            price = "$123",
                            address = "812 Main St",
                            beds = 3,
                            baths = 2f,
                            squareFeet = 1234,
                        ),
                    showSrpCtaButton = false,
                    srpCtaButtonText = "Contact agent",
                    areCatsAllowed = true,
                ),
            savedState = true,
            indexCard = 0,
            coBuyer = CobuyerModel("CD", null),
            showPromotedLabel = true,
        ),
        lambdas =
            PropertyCardLambdas(
                onContactAgentClick = {},
                onCardClicked = {},
                onFlyAroundClicked = {},
                onSaveClicked = { isSaved: Boolean -> },
                onOpenListingDetailClicked = {},
                onInfoIconClicked = {},
            ),
    )
}
