/*
 * Shows the mini card as a bottom sheet that slides up from the bottom edge while the view model's
 * sheet state is Showing, and slides back down otherwise. The UI state is collected with lifecycle
 * awareness. The latest Showing value is cached in remembered state, so the exit animation can
 * keep drawing the card after the state has moved on. Property cards go to CrabWalkMapMiniCard
 * along with the full UI state. Every other type goes to MapMiniCard. Both receive callbacks that
 * forward into the view model.
 */
package com.belvelix.searchresults.ui.map_cards

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.uimodels.MapMiniCardLambdas
import com.belvelix.searchresults.SearchResultsMapViewModel
import com.belvelix.searchresults.ui.model.MapMiniCardBottomSheetState
import com.belvelix.searchresults.ui.model.MapMiniCardType

object MiniCardBottomSheetContainer {
    @Composable
    fun Content(model: SearchResultsMapViewModel = viewModel()) {
        val uiState by model.uiState.collectAsStateWithLifecycle()
        val isVisible = uiState.miniCardBottomSheetState is MapMiniCardBottomSheetState.Showing

        // Keep the last non-null value for use while hiding
        val current = remember { mutableStateOf<MapMiniCardBottomSheetState.Showing?>(null) }
        // The cache is written only while visible, so once the state leaves Showing it still holds
        // the last card shown.
        if (isVisible) {
            current.value = uiState.miniCardBottomSheetState as MapMiniCardBottomSheetState.Showing
        }

        // An offset equal to the sheet's full height starts and ends it just out of view below its
        // resting place.
        val enter = slideInVertically(initialOffsetY = { full -> full })
        val exit = slideOutVertically(targetOffsetY = { full -> full })

        AnimatedVisibility(visible = isVisible, enter = enter, exit = exit) {
            // The cache is null only before any Showing state has been seen, and then nothing is
            // drawn.
            val miniCardSheetState = current.value ?: return@AnimatedVisibility
            // A new bundle is built on each recomposition of this content. Dismissing sets the
            // state to Dismissed, which makes isVisible false and starts the exit slide.
            val lambdas =
                MapMiniCardLambdas(
                    onDismissBottomSheet = { model.updateMiniCardBottomSheetState(MapMiniCardBottomSheetState.Dismissed) },
                    onFlyAroundClicked = { propertyId: String -> model.onFlyAroundClicked(propertyId) },
                    onShowRegistrationGate = model::showRegistrationGate,
                    onCrabWalkSwipe = { propertyId: String -> model.onCrabWalkSwipe(propertyId) }
                )

            when (miniCardSheetState.miniCardType) {
                is MapMiniCardType.Property -> {
                    CrabWalkMapMiniCard(miniCardSheetState.miniCardType, uiState, lambdas)
                }

                else -> {
                    MapMiniCard(miniCardSheetState.miniCardType, lambdas)
                }
            }
        }
    }
}
