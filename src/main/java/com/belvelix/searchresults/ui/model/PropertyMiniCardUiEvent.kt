/*
 * Defines, as a sealed interface, the actions a property mini card can send, so a `when` over them
 * can be exhaustive without an else branch.
 */
package com.belvelix.searchresults.ui.model

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.obdato.functional.search_business.domain.model.saved_listing.SearchSnackbar

sealed interface PropertyMiniCardUiEvent {
    /**
     * Carries both the card and its favourite flag, so one event serves creating and deleting a
     * saved listing.
     */
    data class OnCreateOrDeleteSavedListing(
        val propertyCardModel: PropertyCardModel,
        val isFavourite: Boolean
    ) : PropertyMiniCardUiEvent

    data class OnCardClicked(val propertyCardModel: PropertyCardModel) : PropertyMiniCardUiEvent
    data class OnCardVisible(val propertyCardModel: PropertyCardModel) : PropertyMiniCardUiEvent
    /**
     * Carries only the property ID, unlike the card events, which carry the whole card model.
     */
    data class OnFlyAroundClicked(val propertyId: String) : PropertyMiniCardUiEvent
    data object OnCloseClicked : PropertyMiniCardUiEvent
    data class OnShowSaveListingSnackbar(val snackbar: SearchSnackbar) : PropertyMiniCardUiEvent
    data object OnShowRegistrationGate : PropertyMiniCardUiEvent
    data object OnCleared : PropertyMiniCardUiEvent
}
