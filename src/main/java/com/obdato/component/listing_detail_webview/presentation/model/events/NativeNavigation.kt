/*
 * Lists the native screens and actions the UI can be told to open as one sealed hierarchy, so a
 * when over it can cover every case without an else branch.
 */
package com.obdato.component.listing_detail_webview.presentation.model.events

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

sealed interface NativeNavigation : WebViewUiEvent {
    data class ShowMapPin(
        val propertyIndex: PropertyIndex?,
        val mapLayers: List<String>
    ) : NativeNavigation

    data class OpenNewLdp(
        val url: String?,
        val propertyIndex: PropertyIndex?
    ) : NativeNavigation

    /**
     * Unlike the map pin and new-page cases, the login-required cases demand a non-null
     * propertyIndex.
     */
    data class HideListingLoginRequired(
        val propertyIndex: PropertyIndex
    ) : NativeNavigation

    data class SaveListingLoginRequired(
        val propertyIndex: PropertyIndex,
        val isRegistrationGateEnabled: Boolean
    ) : NativeNavigation

    /**
     * These objects carry no data, so every use of each case is the same single instance.
     */
    data object NavigateToSavedListings : NativeNavigation

    data object ShareListing : NativeNavigation

    /**
     * propertyId, pageReferrer and modalTrigger must be non-null here, while FlyAroundEvent holds
     * only nullable ids, so whatever builds this case has to supply or resolve them first.
     */
    data class NavigateToFlyAround(
        val propertyId: String,
        val listingId: String?,
        val pageReferrer: String,
        val modalTrigger: String
    ) : NativeNavigation

    data class NavigateToFeedback(
        val propertyIndex: PropertyIndex
    ) : NativeNavigation
}
