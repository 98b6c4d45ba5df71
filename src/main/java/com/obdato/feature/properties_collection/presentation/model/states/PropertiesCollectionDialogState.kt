/*
 * Names the dialog the properties collection screen can show.
 */
package com.obdato.feature.properties_collection.presentation.model.states

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel

internal sealed class PropertiesCollectionDialogState {
    data class LeadFormDialog(
        val property: PropertyCardModel,
    ) : PropertiesCollectionDialogState()

    /**
     * launchToken is private but still part of the generated equals, so gates with different
     * tokens compare unequal.
     */
    data class RegistrationGateDialog(private val launchToken: Int) : PropertiesCollectionDialogState()
}
