/*
 * Shows a contact-agent call to action on a search result card, built by RmnCtaFactory, when the
 * card's model allows it and converts to property info. A tap becomes a
 * SearchListViewEvent.OnClickContactAgent carrying the model's propertyId and propertyIndex, sent
 * through the most recent event callback.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

import com.belvelix.realtor.common.ui.components.uimodels.RmnPropertyModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.obdato.feature.search.presentation.model.events.SearchListViewEvent
import com.obdato.functional.agent.presentation.ui.components.RmnCtaFactory
import com.obdato.functional.search_business.extensions.toRmnPropertyInfo

@Composable
fun PropertyCardRmnCta(
    rmnPropertyModel: RmnPropertyModel?,
    realtyEntity: RealtyEntity?,
    searchListViewEvents: (SearchListViewEvent) -> Unit
) {
    // Conversion reruns only when rmnPropertyModel changes by equality; a null model gives a null
    // property.
    val property = remember(rmnPropertyModel) { rmnPropertyModel?.toRmnPropertyInfo() }
    // Lets the remembered click lambda reach the newest event callback without being rebuilt when
    // the caller passes a new lambda.
    val currentSearchListViewEvents by rememberUpdatedState(searchListViewEvents)
    // Rebuilt only when the id or index changes, so the lambda keeps the model it captured at that
    // point.
    val onContactAgentClickPerProperty = remember(
        rmnPropertyModel?.propertyId,
        rmnPropertyModel?.propertyIndex
    ) {
        { index: PropertyIndex ->
            onContactAgentClick(
                onEvent = currentSearchListViewEvents,
                rmnPropertyModel = rmnPropertyModel,
                propertyIndex = index
            )
        }
    }

    // A null model, a flag that is false or null, or a null conversion result renders nothing.
    if (rmnPropertyModel?.shouldShowRmnCta == true && property != null) {
        RmnCtaFactory.CreateFromComposeView(
            property = realtyEntity,
            propertyInfo = property,
            onContactBuilder = onContactAgentClickPerProperty
        )
    }
}

/**
 * Both event fields come from the model and are null when the model is null.
 */
private fun onContactAgentClick(
    onEvent: (
        SearchListViewEvent.OnClickContactAgent,
    ) -> Unit,
    rmnPropertyModel: RmnPropertyModel?,
    @Suppress("UNUSED_PARAMETER")
    propertyIndex: PropertyIndex
) {
    onEvent(
        SearchListViewEvent.OnClickContactAgent(
            propertyId = rmnPropertyModel?.propertyId,
            listingIndex = rmnPropertyModel?.propertyIndex
        )
    )
}
