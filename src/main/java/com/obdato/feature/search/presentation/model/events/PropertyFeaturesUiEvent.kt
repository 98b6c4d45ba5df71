package com.obdato.feature.search.presentation.model.events

/**
 * Events of the property features dialog; a feature is named by its filter string.
 */
sealed interface PropertyFeaturesUiEvent {
    data class OnFeatureAdded(val propertyFeature: String) : PropertyFeaturesUiEvent

    data class OnFeatureRemoved(val propertyFeature: String) : PropertyFeaturesUiEvent

    data object OnFeaturesReset : PropertyFeaturesUiEvent

    data object OnApplyPropertyFeatures : PropertyFeaturesUiEvent
}
