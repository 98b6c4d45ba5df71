package com.obdato.feature.properties_collection.presentation.model.events

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel

/**
 * What the properties collection screen sends its view model. [propertyId] is the raw list of
 * property ids the screen was opened with; [index] is a card's position in the list.
 */
sealed class PropertiesCollectionUiEvent {
    data class Initialize(val propertyId: String) : PropertiesCollectionUiEvent()

    data class Retry(val propertyId: String) : PropertiesCollectionUiEvent()

    data class SelectProperty(val property: PropertyCardModel, val index: Int) : PropertiesCollectionUiEvent()

    data class RequestContactAgent(val property: PropertyCardModel, val index: Int) : PropertiesCollectionUiEvent()

    data class TrackPropertyImpression(val property: PropertyCardModel, val index: Int) : PropertiesCollectionUiEvent()

    data class ToggleSaveProperty(
        val property: PropertyCardModel,
        val isSaved: Boolean,
        val index: Int,
    ) : PropertiesCollectionUiEvent()

    data object NavigationHandled : PropertiesCollectionUiEvent()

    data object DialogDismissed : PropertiesCollectionUiEvent()

    data object SaveResultDismissed : PropertiesCollectionUiEvent()
}
