/*
 * Shows a collection of properties as a scrolling list of cards, with a top bar given the list
 * size and optional title, and a snackbar host bound to the supplied state. Each card turns its
 * contact, click, save and visibility callbacks into PropertiesCollectionUiEvent values carrying
 * the card's model and list position, all sent through the single onEvent callback. The back
 * button bypasses onEvent and calls onBackButtonClicked directly.
 */
package com.obdato.feature.properties_collection.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.cards.PropertyCard
import com.belvelix.realtor.common.ui.components.cards.common_components.SearchScreenSnackbar
import com.belvelix.realtor.common.ui.components.model.UiText
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardLambdas
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardParameters
import com.obdato.feature.properties_collection.presentation.model.events.PropertiesCollectionUiEvent

/**
 * Holds no state of its own: the list, the saved ids and the snackbar state all come from the
 * caller, so changing any of them means recomposing with new arguments.
 */
@Composable
internal fun PropertiesCollectionContent(
    properties: List<PropertyCardModel>,
    savedPropertyIds: Set<String>,
    collectionTitle: UiText? = null,
    snackbarHostState: SnackbarHostState,
    onEvent: (PropertiesCollectionUiEvent) -> Unit,
    onBackButtonClicked: () -> Unit
) {
    Scaffold(
        modifier = Modifier.safeDrawingPadding(),
        topBar = {
            PropertiesCollectionTopBar(
                count = properties.size,
                text = collectionTitle,
                onBackButtonClicked = onBackButtonClicked
            )
        },
        snackbarHost = {
            SearchScreenSnackbar(hostState = snackbarHostState)
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // Outer padding is 20dp on every side, with 24dp between consecutive cards.
            LazyColumn(
                contentPadding = PaddingValues(20.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // Keys tie each card's composition state to its property id, so reordering or
                // inserting items keeps that state with the right property. A property with no id
                // is keyed by its Int index, which cannot equal any String id key. Such a card
                // never shows as saved, because the set holds only non-null strings.
                itemsIndexed(
                    items = properties,
                    // Falls back to the position when a property has no id
                    key = { index, property ->
                        property.propertyId ?: index
                    }
                ) { index, property ->
                    CollectionPropertyCard(
                        model = property,
                        index = index,
                        isSaved = savedPropertyIds.contains(property.propertyId),
                        onEvent = onEvent
                    )
                }
            }
        }
    }
}

@Composable
private fun CollectionPropertyCard(
    model: PropertyCardModel,
    index: Int,
    isSaved: Boolean,
    onEvent: (PropertiesCollectionUiEvent) -> Unit
) {
    // The lambdas are rebuilt only when the model or index changes, so toggling isSaved alone
    // reuses the same instance.
    val cardLambdas = remember(model, index) {
        PropertyCardLambdas(
            onContactAgentClick = {
                onEvent(PropertiesCollectionUiEvent.RequestContactAgent(model, index))
            },
            onCardClicked = {
                onEvent(PropertiesCollectionUiEvent.SelectProperty(model, index))
            },
            onSaveClicked = { saved ->
                onEvent(PropertiesCollectionUiEvent.ToggleSaveProperty(model, saved, index))
            },
            onCardVisible = {
                onEvent(PropertiesCollectionUiEvent.TrackPropertyImpression(model, index))
            }
        )
    }

    // The index passed as indexCard is the same position sent in every event from this card.
    PropertyCard(
        params = PropertyCardParameters(
            propertyCardModel = model,
            savedState = isSaved,
            indexCard = index
        ),
        lambdas = cardLambdas
    )
}
