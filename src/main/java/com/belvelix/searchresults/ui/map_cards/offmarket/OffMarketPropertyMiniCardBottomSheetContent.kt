/*
 * Draws the shared PropertyCard for an off-market property. It adds a badge to the model using the
 * search result and card event state held in the ui state. It then maps card clicks, visibility
 * and the optional fly-around tap to OffMarketPropertyMiniCardUiEvent values sent through onEvent.
 */
package com.belvelix.searchresults.ui.map_cards.offmarket

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.belvelix.realtor.common.ui.components.cards.PropertyCard
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardLambdas
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardParameters
import com.belvelix.searchresults.ui.model.OffMarketPropertyMiniCardUiEvent
import com.belvelix.searchresults.ui.model.OffMarketPropertyMiniCardUiState
import com.obdato.functional.search_business.extensions.applyPropertyBadge

@Composable
fun OffMarketPropertyMiniCardBottomSheetContent(
    uiState: OffMarketPropertyMiniCardUiState,
    propertyCardModel: PropertyCardModel,
    onEvent: (OffMarketPropertyMiniCardUiEvent) -> Unit = {},
    showFlyAroundButton: Boolean = false,
) {
    val context = LocalContext.current

    // Only the displayed model carries the badge; the click, visible and fly-around events below
    // send the original propertyCardModel.
    val propertyCardModelWithBadge =
        applyPropertyBadge(
            model = propertyCardModel,
            context = context,
            cardStyle = propertyCardModel.cardStyle,
            property = uiState.searchResult,
            propertyCardEventState = uiState.propertyCardEventState,
        )

    val propertyCardParameters = PropertyCardParameters(
        propertyCardModel = propertyCardModelWithBadge,
    )

    val onClick: () -> Unit = {
        onEvent(
            OffMarketPropertyMiniCardUiEvent.OnCardClicked(
                propertyCardModel,
            ),
        )
    }
    val onVisible: () -> Unit = {
        onEvent(
            OffMarketPropertyMiniCardUiEvent.OnCardVisible(
                propertyCardModel,
            ),
        )
    }

    // This is null unless the caller asked for the button. A missing property id is sent as an
    // empty string rather than skipping the event.
    val onFlyAroundClick: (() -> Unit)? = if (showFlyAroundButton) {
        { onEvent(OffMarketPropertyMiniCardUiEvent.OnFlyAroundClicked(propertyCardModel.propertyId ?: "")) }
    } else null

    PropertyCard(
        parameters = propertyCardParameters,
        lambdas = PropertyCardLambdas(
            onClick = onClick,
            onVisible = onVisible,
            onFlyAroundClick = onFlyAroundClick,
        ),
    )
}

@Preview(apiLevel = 33, showBackground = true, showSystemUi = true)
@Composable
private fun OffMarketPropertyMiniCardBottomSheetContentPreview() {
    // Default state and model with the fly-around lambda left null, so the onEvent default no-op
    // handles every event.
    OffMarketPropertyMiniCardBottomSheetContent(
        uiState = OffMarketPropertyMiniCardUiState(),
        propertyCardModel = PropertyCardModel(),
        showFlyAroundButton = false,
    )
}
