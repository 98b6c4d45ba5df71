/*
 * Shows a property mini card in a bottom sheet for the map search screen, backed by a
 * PropertyMiniCardViewModel. Both effects are keyed on a string built from the pinned properties'
 * ids. When that string changes, the view model is initialized again with the map list, and event
 * collection restarts. One-off events from the view model go to the caller's callbacks or to a
 * snackbar. Nothing is drawn until the card data is a Success result.
 */
package com.belvelix.searchresults.ui.map_cards.property

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.cards.common_components.SearchScreenSnackbar
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.searchresults.ui.model.PropertyMiniCardUiEvent
import com.belvelix.searchresults.viewModels.PropertyMiniCardViewModel
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.property_card.internal.PropertyCardUseCaseResult

@Preview
@Composable
private fun PreviewPropertyMiniCardBottomSheet() {
    PropertyMiniCardBottomSheet(listOf(), emptyList(), 0, { })
}


@Composable
fun PropertyMiniCardBottomSheet(
    pinPropertyDataList: List<SearchProperty>,
    mapPropertyDataList: List<SearchProperty>,
    index: Int = 0,
    onFlyAroundClicked: ((String) -> Unit)? = null,
    onCloseClicked: (() -> Unit)? = null,
    onShowRegistrationGate: (() -> Unit)? = null
) {
    // Ids are joined with the default ", " separator, and a null id becomes empty, so ids "a" and
    // null give "a, ". Only this key decides when the effects restart, so a change to
    // mapPropertyDataList alone does not initialize the view model again.
    val pinDataId = pinPropertyDataList.joinToString { property -> property.propertyId.orEmpty() }

    val propertyMiniCardViewModel = viewModel<PropertyMiniCardViewModel>()
    val viewState by propertyMiniCardViewModel.uiState.collectAsStateWithLifecycle()
    val onPropertyMiniCardEvent: (PropertyMiniCardUiEvent) -> Unit = { propertyMiniCardViewModel.onPropertyMiniCardUiEvent(it) }

    // When the key changes, the old effect's onDispose sends OnCleared before initialize runs with
    // the current map list.
    DisposableEffect(pinDataId) {
        (propertyMiniCardViewModel::initialize)(mapPropertyDataList)

        onDispose {
            onPropertyMiniCardEvent(PropertyMiniCardUiEvent.OnCleared)
        }
    }

    LaunchedEffect(pinDataId) {
        (propertyMiniCardViewModel::uiEvents).invoke().collect {
            when (it) {
                is PropertyMiniCardUiEvent.OnShowSaveListingSnackbar -> {
                    // viewState is a delegated State, so the snackbar host is read when each event
                    // arrives.
                    viewState.snackbarHostState.showSnackbar(it.snackbar)
                }
                is PropertyMiniCardUiEvent.OnShowRegistrationGate -> {
                    onShowRegistrationGate?.invoke()
                }
                is PropertyMiniCardUiEvent.OnFlyAroundClicked -> {
                    onFlyAroundClicked?.invoke(it.propertyId)
                }
                is PropertyMiniCardUiEvent.OnCloseClicked -> {
                    onCloseClicked?.invoke()
                }
                else -> {
                    // no-op;
                }
            }
        }
    }

    // Any result other than Success returns early, so neither the card nor the snackbar host is
    // shown.
    val propertyCardModel = when (val propertyCardContainer = viewState.propertyCardContainer) {
        is PropertyCardUseCaseResult.Success -> {
            propertyCardContainer.propertyCardModels
        }
        else -> {
            return
        }
    }
    Box(
    ) {
        PropertyMiniCardBottomSheetContent(
            uiState = viewState,
            onEvent = onPropertyMiniCardEvent,
            propertyCardModel = if (index < propertyCardModel.size) propertyCardModel[index] else PropertyCardModel(),
            isFlyAroundEnabled = onFlyAroundClicked != null
        )
        // Placed after the card in the Box, so it draws on top, anchored at the bottom centre.
        SearchScreenSnackbar(
            snackbarHostState = viewState.snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
        )
    }
}
