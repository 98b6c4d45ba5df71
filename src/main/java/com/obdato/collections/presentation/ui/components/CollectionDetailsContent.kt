/*
 * Picks the body of the collection-details screen from a state that is showing content. The
 * onEvent callback and isTablet are passed to whichever view is shown. Only the map view gets the
 * Context, and only the list view gets isCompactPhone.
 */
package com.obdato.collections.presentation.ui.components

import android.content.Context

import androidx.compose.runtime.Composable

import com.obdato.collections.presentation.model.CollectionViewType
import com.obdato.collections.presentation.model.events.CollectionDetailsEvent
import com.obdato.collections.presentation.model.states.CollectionDetailsState

@Composable
fun showDetailsContent(
    currentState: CollectionDetailsState.DisplayingContent,
    context: Context,
    onEvent: (CollectionDetailsEvent) -> Unit = {},
    isTablet: Boolean = false,
    isCompactPhone: Boolean = false,
) {
    when {
        // isNoListing is checked first, so an empty collection shows the no-content view whatever
        // collectionViewType holds.
        currentState.isNoListing ->
            NoCollectionContent(
                responseData = currentState,
                onEvent = onEvent,
                isTablet = isTablet,
            )

        else ->
            when (currentState.collectionViewType) {
                // The view type is read only when listings exist, and it picks the list layout or
                // the map layout.
                CollectionViewType.LIST ->
                    ListingContentListView(
                        responseData = currentState,
                        onEvent = onEvent,
                        isTablet = isTablet,
                        isCompactPhone = isCompactPhone,
                    )
                CollectionViewType.MAP ->
                    ListingContentMapView(
                        responseData = currentState,
                        context = context,
                        onEvent = onEvent,
                        isTablet = isTablet,
                    )
            }
    }
}
