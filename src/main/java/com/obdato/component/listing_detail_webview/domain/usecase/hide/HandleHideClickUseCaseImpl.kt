/*
 * Toggles a listing's hidden status when the hide button is clicked, and reports the outcome as a
 * flow of UI states. The current button state picks the action: a hidden listing is unhidden, and
 * a visible one is hidden. A failure emits an error state. A successful hide also records a
 * property view, and any success emits the toggled state. On both paths the emitted state carries
 * the snackbar host that then shows the matching snackbar.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.hide

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.component.listing_detail_webview.presentation.model.states.ListingDetailHWebUiState
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HandleHideClickUseCaseImpl @Inject constructor(
    private val hideListingUseCase: HideListingUseCase,
    private val unhideListingUseCase: UnhideListingUseCase,
    private val generateHideStateDataUseCase: GenerateHideStateDataUseCase,
    private val generateHideErrorStateDataUseCase: GenerateHideErrorStateDataUseCase,
    private val viewedPropertiesManager: ViewedPropertiesManager,
) : HandleHideClickUseCase {
    override fun handleHideClick(
        propertyIndex: PropertyIndex,
        currentUiState: ListingDetailHWebUiState,
        snackbarActionCallback: () -> Unit,
    ): Flow<ListingDetailHWebUiState> =
        flow {
            // This value comes from the snapshot passed in and is never refreshed, so the snapshot
            // must reflect the button as currently shown or the action repeats instead of
            // toggling.
            val wasHidden = currentUiState.hideButtonState.isHidden

            val result =
                if (wasHidden) {
                    unhideListingUseCase.unhide(propertyIndex)
                } else {
                    hideListingUseCase.hide(propertyIndex)
                }

            result.onFailure {
                // Handle error case - return UI state with error snackbar
                val stateData = generateHideErrorStateDataUseCase.createHideErrorState(currentUiState)
                emit(stateData.uiState)
                stateData.uiState.snackbarHostState.showSnackbar(stateData.snackbarData)
                // Returning here ends the flow, so view tracking and the success state never run
                // after a failure.
                return@flow
            }

            // Track property view only after a successful hide
            if (!wasHidden) {
                viewedPropertiesManager.trackPropertyView(propertyIndex)
            }

            // Handle success case - return UI state with action snackbar
            val stateData =
                generateHideStateDataUseCase.createHideState(
                    currentUiState = currentUiState,
                    newHiddenState = !wasHidden,
                    snackbarActionCallback = snackbarActionCallback,
                )
            // Emitting before showing the snackbar lets the collector render the new state first.
            // For example, wasHidden true unhides, skips tracking and passes newHiddenState false.
            emit(stateData.uiState)
            stateData.uiState.snackbarHostState.showSnackbar(stateData.snackbarData)
        }
}
