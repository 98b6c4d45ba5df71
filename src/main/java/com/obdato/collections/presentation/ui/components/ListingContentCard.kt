/*
 * Embeds the View-based real-estate listing card in Compose and places the listing's action
 * buttons after it. The card view is built from the accessors in the state's
 * listingViewDependencies, then rebound to the current listing on each update, and a click reports
 * the property id to the caller. The card and the button column are emitted as siblings, so the
 * caller's layout decides how they stack.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.belvelix.androidlib.search.views.RealEstateListingView
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.obdato.collections.R
import com.obdato.collections.presentation.model.states.CollectionDetailsState

/**
 * Needed for testTagsAsResourceId in the semantics block below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ListingContentCard(
    currentState: CollectionDetailsState.DisplayingContent,
    listing: RealtyEntity,
    onListingClick: (propertyId: String) -> Unit = {},
    showButtons: Boolean = false
) {
    // Resolved here because stringResource must be called during composition, while the semantics
    // lambda is not composable. The label is formatted with the listing's property_id.
    val ldpCardLabel = stringResource(R.string.ldp_card_label, listing.property_id)
    // AndroidView calls factory once, when the view is created, so the modes are set only then;
    // the binding and click listener are applied in update and reapplied on recomposition.
    AndroidView(
        factory = {
            RealEstateListingView(
                it,
                R.layout.listing_card_view,
                currentState.listingViewDependencies.listingDetailsRepository(),
                currentState.listingViewDependencies.navigator(),
                currentState.listingViewDependencies.eventRepository(),
                currentState.listingViewDependencies.preferences(),
                currentState.listingViewDependencies.analyticsTracker(),
                currentState.listingViewDependencies.experimentationConfig(),
                currentState.listingViewDependencies.authenticationSettings(),
                currentState.listingViewDependencies.imageLoader(),
                currentState.listingViewDependencies.recentlyViewedStore(),
                currentState.listingViewDependencies.notesRepository(),
                currentState.listingViewDependencies.connectionManager(),
            ).apply {
                setPageName(PageName.SRP)
                setCollectionMode(true)
                setCompactMode(true)
                setHideSaveButton(true)
                setMyListings(true)
                // The RMN mode is the only setting taken from the state; the other settings are
                // constants for this card.
                setRmnMode(currentState.listingViewDependencies.rmnMode())
            }
        },
        update = { view ->
            view.bindListing(listing)
            // Reports the property_id of the listing currently bound.
            view.setOnClickListener { onListingClick(listing.property_id) }
        },
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .semantics {
                contentDescription = ldpCardLabel
                // Exposes the test tag below as the Android resource-id, so UI Automator tests can
                // find the card by it.
                testTagsAsResourceId = true
            }
            .testTag("rmn_collection_deep_dive_listing_card"),
    )
    // Kept outside the AndroidView, so the buttons are Compose content and not part of the listing
    // view or its click area.
    Column(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // showButtons defaults to false through this function's parameter, and the buttons receive
        // the same property_id that the card's click reports.
        RmnListingContentButtons(listing.property_id, showButtons = showButtons)
    }
}
