/*
 * Defines the closed set of events the properties collection can report, each carrying the tapped
 * card and its list index; a save toggle also records save versus unsave, whether it succeeded,
 * and an optional error text.
 */
package com.obdato.feature.properties_collection.domain.analytics.handler

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel

sealed class PropertyCollectionAnalyticsEvent {
    data class SelectPropertyEvent(
        val property: PropertyCardModel,
        val index: Int
    ) : PropertyCollectionAnalyticsEvent()

    data class ContactAgentEvent(
        val property: PropertyCardModel,
        val index: Int
    ) : PropertyCollectionAnalyticsEvent()

    data class ToggleSavePropertyEvent(
        val property: PropertyCardModel,
        val index: Int,
        val isSaveAction: Boolean,
        val isSaveSuccess: Boolean,
        val errorMessage: String? = null
    ) : PropertyCollectionAnalyticsEvent()
}
