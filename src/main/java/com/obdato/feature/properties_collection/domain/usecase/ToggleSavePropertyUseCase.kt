/*
 * Turns a save or unsave tap on a property card into a cold flow of ToggleSavePropertyResult
 * values. On each collection it may play haptic feedback, then either emits a single
 * registration-gate result or hands the save-state change to PropertyCardUseCaseWrapper and wraps
 * each of its results as SavedListing. Delete and create snackbar results get callbacks that lead
 * back to the caller's undo and card-click handlers.
 */
package com.obdato.feature.properties_collection.domain.usecase

import com.belvelix.realtor.common.haptics.HapticManager
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GetHapticsFeatureFlagUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.feature.properties_collection.domain.model.ToggleSavePropertyResult
import com.obdato.functional.search_business.domain.model.SavedListingSnackbarResult
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.property_card.domain.PropertyCardUseCaseWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ToggleSavePropertyUseCase @Inject constructor(
    private val propertyCardUseCaseWrapper: PropertyCardUseCaseWrapper,
    private val getRegistrationGateForSavedListingUseCase: GetRegistrationGateForSavedListingUseCase,
    private val getHapticsFeatureFlagUseCase: GetHapticsFeatureFlagUseCase,
    private val hapticManager: HapticManager,
    private val userStore: IUserStore
) {

    /**
     * Saves or unsaves a property. Inactive users are shown the registration gate
     * instead when it is enabled for saved listings.
     */
    fun toggleSaveProperty(
        selectedPropertyCard: PropertyCardModel,
        isSaved: Boolean,
        searchProperties: List<SearchProperty>,
        onPropertyCardClick: (PropertyCardModel) -> Unit,
        onUndoUnsave: (PropertyCardModel) -> Unit
    ): Flow<ToggleSavePropertyResult> {
        // The flow builder is cold, so the haptic, gate check and save update run again for every
        // collector.
        return flow {
            if(getHapticsFeatureFlagUseCase.invoke()){
                hapticManager.triggerHapticFeedback()
            }
            // The && short-circuits, so the gate flag is only checked for users who are not
            // active.
            val showRegistrationGate = !userStore.isActiveUser() && getRegistrationGateForSavedListingUseCase.invoke()
            if (showRegistrationGate) {
                // Emits the gate result and ends the builder, so the saved state is never updated
                // in this case.
                return@flow emit(ToggleSavePropertyResult.ShowRegistrationGate)
            }
            val v2SavedHomesFlowResult = propertyCardUseCaseWrapper.updateSavedState(
                isSaved = isSaved,
                searchResults = searchProperties,
                selectedPropertyCard = selectedPropertyCard
            )
            // emitAll collects the wrapper's flow and forwards every mapped item in order, ending
            // when that flow ends.
            emitAll(v2SavedHomesFlowResult.map {
                // Copies delete and create successes with the caller's onUndoUnsave and
                // onPropertyCardClick attached; any other result passes through unchanged.
                val result = when (it) {
                    is SavedListingSnackbarResult.OnDeleteSuccess -> it.copy(
                        onSaveClick = {
                            onUndoUnsave(it.propertyCardModel)
                        }
                    )
                    is SavedListingSnackbarResult.OnCreateSuccess -> it.copy(
                        onPropertyCardClick = {
                            onPropertyCardClick(it.propertyCardModel)
                        }
                    )
                    else -> it
                }
                ToggleSavePropertyResult.SavedListing(result)
            })
        }
    }
}
