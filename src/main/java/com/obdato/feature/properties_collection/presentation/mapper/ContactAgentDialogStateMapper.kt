/*
 * Derives new UI states for the contact-agent lead form: one clears the open dialog, and the other
 * opens the lead form for a given card. Both act only on a Success state and return null for any
 * other state.
 */
package com.obdato.feature.properties_collection.presentation.mapper

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.obdato.feature.properties_collection.presentation.model.states.PropertiesCollectionDialogState
import com.obdato.feature.properties_collection.presentation.model.states.PropertiesCollectionUiState
import javax.inject.Inject

internal class ContactAgentDialogStateMapper @Inject constructor() {

    /**
     * Sets dialogState to null whatever dialog was open, including a registration gate.
     */
    fun toSuccessState(currentState: PropertiesCollectionUiState): PropertiesCollectionUiState.Success? =
        (currentState as? PropertiesCollectionUiState.Success)
            ?.copy(dialogState = null)

    fun showLeadFormDialog(
        property: PropertyCardModel,
        currentState: PropertiesCollectionUiState
    ): PropertiesCollectionUiState.Success? =
        (currentState as? PropertiesCollectionUiState.Success)
            ?.copy(dialogState = PropertiesCollectionDialogState.LeadFormDialog(property = property))

}
