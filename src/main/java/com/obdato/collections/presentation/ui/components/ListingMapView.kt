/*
 * Embeds a fragment-hosted map of a collection's listings inside Compose. `AndroidView` first
 * builds a full-size `FrameLayout` with a freshly generated id. The `update` callback then walks
 * the context chain to a `FragmentActivity` and finds the `CollectionMapFragment` by tag, creating
 * it if it is missing. A new fragment gets its setters called before the add transaction and
 * `initialize` called only after that transaction has executed. On every update the fragment's
 * view is dimmed while the settings bottom sheet is open, and the current listings are pushed into
 * the fragment.
 */
package com.obdato.collections.presentation.ui.components

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import com.obdato.collections.R
import com.obdato.collections.presentation.model.states.CollectionDetailsState
import com.obdato.collections.presentation.ui.screen.CollectionMapFragment

@Composable
fun ListingMapView(
    currentState: CollectionDetailsState.DisplayingContent,
    fragmentContext: Context
) {
    // Resolved here during composition because `stringResource` is composable and cannot be called
    // inside the semantics lambda.
    val mapViewLabel = stringResource(id = R.string.collection_map_view_description, currentState.collectionData.name)

    // `factory` runs when the view is created; `update` runs after that and again whenever the
    // state it reads changes, so `attachMapFragment` must tolerate repeated calls.
    AndroidView(
        factory = { context -> createMapContainer(context) },
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 16.dp)
            .semantics(mergeDescendants = false) {
                applyMapViewSemantics(mapViewLabel, this)
            }
            .testTag("rmn_collection_deep_dive_listing_card"),
        update = { view -> attachMapFragment(fragmentContext, currentState, view) }
    )
}

private fun createMapContainer(context: Context): FrameLayout =
    FrameLayout(context).apply {
        // A unique id is required because the fragment transaction targets this container through
        // `view.id`.
        id = View.generateViewId()
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

@OptIn(ExperimentalComposeUiApi::class)
private fun applyMapViewSemantics(
    mapViewLabel: String,
    receiver: SemanticsPropertyReceiver
) {
    receiver.contentDescription = mapViewLabel
    receiver.testTagsAsResourceId = true
}

private fun attachMapFragment(
    context: Context,
    currentState: CollectionDetailsState.DisplayingContent,
    view: FrameLayout
) {
    var fragmentContext = context
    // Unwraps wrapper contexts until it reaches a `FragmentActivity` or a context that is not a
    // wrapper; if no activity is found, the whole attach step does nothing.
    while (fragmentContext is ContextWrapper && fragmentContext !is FragmentActivity) {
        fragmentContext = fragmentContext.baseContext
    }
    if (fragmentContext is FragmentActivity) {
        val fm = fragmentContext.supportFragmentManager
        // The fixed tag lets later updates reuse the fragment, so the dependencies and
        // `initialize` arguments come from the state of the first update only.
        var mapFragment = fm.findFragmentByTag("collection_map") as? CollectionMapFragment

        if (mapFragment == null) {
            mapFragment = CollectionMapFragment()
            mapFragment.setDependencies(
                currentState.listingViewDependencies.userStore,
                currentState.listingViewDependencies.settings,
                currentState.listingViewDependencies.experimentationRemoteConfig,
                currentState.listingViewDependencies.authenticationSettings
            )
            mapFragment.setPostConnectionRepository(currentState.listingViewDependencies.postConnectionRepository)
            mapFragment.setEventRepository(currentState.listingViewDependencies.eventRepository)
            mapFragment.setSrpShareButtonAdapter(currentState.listingViewDependencies.srpShareButtonAdapter)
            // `commit` is asynchronous; `executePendingTransactions` forces the add to run now, so
            // the fragment is attached before `initialize` is called.
            fm.beginTransaction().add(view.id, mapFragment, "collection_map").commit()
            fm.executePendingTransactions()

            mapFragment.initialize(
                currentState.listingViewDependencies.mapViewModel,
                currentState.listingViewDependencies.listingRepository,
                currentState.listingViewDependencies.savedListingsRepository,
                currentState.listingViewDependencies.propertyNotesRepository,
                currentState.listingViewDependencies.collectionsRepository,
                false
            )
        }

        // The view is null until the fragment has created it, and in that case the enable and
        // alpha step is skipped for this update. For example, an open sheet gives `isEnabled`
        // false and alpha 0.5.
        mapFragment.view?.apply {
            val isModalOpen = currentState.isSettingsBottomSheetOpen
            isEnabled = !isModalOpen
            alpha = if (isModalOpen) 0.5f else 1.0f
        }

        // Runs on every update, including the first, so the map always reflects
        // `currentState.listings`.
        mapFragment.setPropertyList(
            currentState.listings,
            true
        )
    }
}
