/*
 * Shows the mini card for one off-market property. The entity is turned into a one-element search
 * property list and passed to a view model keyed by its property id. The content is drawn only
 * while the card state is Success. A DisposableEffect calls initialize when the card enters or the
 * id changes, and sends OnCleared when it leaves. A LaunchedEffect passes fly-around events up to
 * the caller.
 */
package com.belvelix.searchresults.ui.map_cards.offmarket

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.searchresults.ui.model.OffMarketPropertyMiniCardUiEvent
import com.belvelix.searchresults.viewModels.OffMarketPropertyMiniCardViewModel
import com.obdato.functional.search_business.extensions.toSearchProperty
import com.obdato.functional.search_business.property_card.internal.PropertyCardUseCaseResult

@Composable
fun OffMarketPropertyMiniCardBottomSheet(
    offMarketData: RealtyEntity,
    onFlyAroundClicked: ((String) -> Unit)? = null,
) {
    // This id keys both the view model and the DisposableEffect, so a new property gets a fresh
    // view model and a fresh initialize call.
    val propertyId = offMarketData.property_id
    // Keyed by property id so each off-market property gets its own view model
    val viewModel = viewModel<OffMarketPropertyMiniCardViewModel>(key = propertyId)
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val onEvent = viewModel::onOffMarketPropertyMiniCardUiEvent

    // This list is rebuilt on every recomposition, but initialize only receives the one captured
    // when the effect starts for the current id.
    val searchProperties = listOf(offMarketData.toSearchProperty())
    // When the id changes, onDispose runs first and sends OnCleared through the onEvent captured
    // earlier, so the old view model is cleared before the new one is initialized.
    DisposableEffect(propertyId) {
        viewModel.initialize(searchProperties)
        onDispose { onEvent(OffMarketPropertyMiniCardUiEvent.OnCleared) }
    }

    // Keyed on the view model, so the collector restarts for a new property id and keeps the
    // callback captured when it started.
    LaunchedEffect(viewModel) {
        viewModel.uiEvents.collect { event ->
            when (event) {
                is OffMarketPropertyMiniCardUiEvent.OnFlyAroundClicked -> {
                    // With no callback, the event is dropped; the content also gets
                    // showFlyAroundButton false in that case.
                    onFlyAroundClicked?.invoke(event.propertyId)
                }
                else -> {}
            }
        }
    }

    val propertyCardContainer = uiState.propertyCardContainer
    // Any other result draws nothing; index 0 matches the single property passed to initialize.
    if (propertyCardContainer is PropertyCardUseCaseResult.Success) {
        OffMarketPropertyMiniCardBottomSheetContent(
            uiState = uiState,
            propertyCardModel = propertyCardContainer.propertyCardModels[0],
            onEvent = onEvent,
            showFlyAroundButton = onFlyAroundClicked != null,
        )
    }
}

@Preview(apiLevel = 33, showBackground = true, showSystemUi = true)
@Composable
private fun OffMarketPropertyMiniCardBottomSheetPreview() {
    // A default RealtyEntity is used, with a no-op callback so the fly-around path is enabled.
    OffMarketPropertyMiniCardBottomSheet(offMarketData = RealtyEntity(), onFlyAroundClicked = {})
}
