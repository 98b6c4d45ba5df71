/*
 * Shows a single property card inside a bottom sheet and reports every card interaction to the
 * caller as a PropertyMiniCardUiEvent. The card's display state comes from applyPropertyBadge,
 * which is fed the sheet's pin search results and saved-listing state. The saved heart is checked
 * against that same saved-listing state, so both reflect one source. The fly-around action is
 * wired only when the caller passes isFlyAroundAvailable as true.
 */
package com.belvelix.searchresults.ui.map_cards.property

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.cards.PropertyCard
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardLambdas
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardParameters
import com.belvelix.searchresults.ui.model.PropertyMiniCardUiEvent
import com.belvelix.searchresults.ui.model.PropertyMiniCardUiState
import com.obdato.functional.search_business.extensions.applyPropertyBadge

/**
 * Renders the sheet with default-constructed state and model and with fly-around turned off.
 */
@Composable
private fun PreviewPropertyMiniCardBottomSheetContent() {
    val stateForPreview = PropertyMiniCardUiState(

    )
    val propertyCardModel  = PropertyCardModel(

    )
    PropertyMiniCardBottomSheetContent(stateForPreview, { }, propertyCardModel, false)
}

@Composable
fun PropertyMiniCardBottomSheetContent(
    uiState: PropertyMiniCardUiState,
    uiEvent: (PropertyMiniCardUiEvent) -> Unit,
    propertyCardModel: PropertyCardModel,
    isFlyAroundAvailable: Boolean = false
) {
    // Lets the column take only the height of its content rather than filling the sheet.
    LazyColumn(
        modifier = Modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // The list always holds exactly one model, so idx is always 0. The item key is the model's
        // string form, and contentType is null for the item.
        itemsIndexed(
            listOf(propertyCardModel),
            key = { _, listing -> "${listing}" },
            contentType = { _, _ -> null }) { idx, model  ->
            val propertyCardState = model.applyPropertyBadge(
                context = LocalContext.current,
                uiStyle = model.cardStyle,
                searchResultsList = uiState.pinSearchResultsList,
                propertyCardEventState = uiState.propertyCardEventState
            )
            // A listing counts as saved when its id is among the saved listings
            val isPropertyLiked = uiState.propertyCardEventState.value.any { it.propertyId == model.propertyId }
            // The tooltip shows only when the promoted-listings flag on the badged state is off.
            // For example, a flag of true gives tooltipEnabled false.
            PropertyCard(
                parameters = PropertyCardParameters(
                    propertyCardUiModel = propertyCardState,
                    isPropertySaved = isPropertyLiked,
                    index = idx,
                    coBuyerModel = model.coBuyerModel,
                    tooltipEnabled = propertyCardState.isPromotedListingsFlagEnabled.not(),
                    rmnExperienceEnabled = uiState.isRmnExperienceEnabled
                ),
                lambdas = PropertyCardLambdas(
                    toggleCoBuyerDetail = { },
                    onCardClicked = { uiEvent(PropertyMiniCardUiEvent.OnCardClicked(model)) },
                    onCardLiked = { isSaved ->
                        uiEvent(PropertyMiniCardUiEvent.OnCreateOrDeleteSavedListing(model, isSaved))
                    },
                    onCardVisible = { uiEvent(PropertyMiniCardUiEvent.OnCardVisible(model)) },
                    handleFlyAroundClick = if (isFlyAroundAvailable) {
                        {
                            // The event carries the listing's id, and a missing id is passed on as
                            // an empty string rather than being dropped.
                            uiEvent(
                                PropertyMiniCardUiEvent.OnFlyAroundClicked(
                                    model.propertyId ?: ""
                                )
                            )
                        }
                    } else {
                        // With a null handler, PropertyCard is given no fly-around callback for
                        // this card.
                        null
                    },
                    onClickElavonTerminal = { },
                    onClickListingAgent = { },
                    onClickOpenHouses = {
                        uiEvent(PropertyMiniCardUiEvent.OnCloseClicked)
                    }
                )
            )
        }
    }
}
