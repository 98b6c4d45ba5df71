/*
 * Defines the three lead form events: initializing the form with a property card, asking to
 * dismiss it, and saving a contacted listing identified by its PropertyIndex.
 */
package com.obdato.feature.properties_collection.presentation.model.events

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

internal sealed class PropertiesCollectionLeadFormUiEvent {
    data class Initialize(val property: PropertyCardModel) : PropertiesCollectionLeadFormUiEvent()

    data object DismissRequested : PropertiesCollectionLeadFormUiEvent()

    data class SaveContactedListing(val propertyIndex: PropertyIndex) : PropertiesCollectionLeadFormUiEvent()
}
