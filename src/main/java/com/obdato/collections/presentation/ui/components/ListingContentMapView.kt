/*
 * Shows the collection header above a map of the listings. When this view leaves composition or
 * the collection view type changes, it removes the map fragment from the activity's fragment
 * manager. The fragment is looked up by a fixed tag, so only a fragment registered under that tag
 * is removed.
 */
package com.obdato.collections.presentation.ui.components

import android.content.Context
import android.content.ContextWrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity

import com.obdato.collections.presentation.model.events.CollectionDetailsEvent
import com.obdato.collections.presentation.model.states.CollectionDetailsState

@Composable
fun ListingContentMapView(
    modifier: Modifier = Modifier,
    currentState: CollectionDetailsState.DisplayingContent,
    context: Context,
    onEvent: (CollectionDetailsEvent) -> Unit = {},
    showHeader: Boolean = false,
) {
    // Handle map disposal when composable is removed from composition
    DisposableEffect(currentState.collectionViewType) {
        // The effect is keyed on collectionViewType, so this cleanup runs both when the view type
        // changes and when the composable is removed.
        onDispose {
            // Get the Activity context for fragment operations
            var activityContext: Context? = context
            // Unwraps nested ContextWrapper layers until it reaches a FragmentActivity. If the
            // chain ends without one, the removal below is skipped.
            while (activityContext is ContextWrapper && activityContext !is FragmentActivity) {
                activityContext = activityContext.baseContext
            }

            if (activityContext is FragmentActivity) {
                val supportFragmentManager = activityContext.supportFragmentManager
                // A null result means no map fragment is attached, and nothing is removed.
                val mapFragment = supportFragmentManager.findFragmentByTag("collection_map")

                // Remove the map fragment when Compose disposes this view
                if (mapFragment != null && !supportFragmentManager.L0() && !supportFragmentManager.T0()) {
                    supportFragmentManager
                        .p()
                        .t(mapFragment)
                        .k()
                }
            }
        }
    }
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CollectionNameHeader(currentState, onEvent, showHeader)
            ListingMapView(currentState, context)
        }
    }
}
