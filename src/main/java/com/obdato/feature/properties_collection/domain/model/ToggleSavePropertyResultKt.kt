/*
 * Turns the outcome of toggling a saved listing into the analytics event for the tapped property
 * card and its list index, or null when nothing should be logged. Only a SavedListing outcome can
 * yield an event, and its snackbar result sets the flags. Create outcomes, the generic OnError and
 * the listing-limit error all count as save actions, and only the two delete outcomes count as
 * unsave. Just OnCreateError and OnError pass an error message through.
 */
@file:JvmName("ToggleSavePropertyResultKt")

package com.obdato.feature.properties_collection.domain.model

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.obdato.feature.properties_collection.domain.analytics.handler.PropertyCollectionAnalyticsEvent
import com.obdato.functional.search_business.domain.model.SavedListingSnackbarResult

/**
 * Loading and the registration gate return null, so callers must skip logging on null. For
 * example, OnDeleteError yields isSaveAction false and isSaveSuccess false with no message.
 */
fun ToggleSavePropertyResult.toAnalyticsEvent(
    property: PropertyCardModel,
    index: Int
): PropertyCollectionAnalyticsEvent.ToggleSavePropertyEvent? = when (this) {
    is ToggleSavePropertyResult.SavedListing -> when (val snackbarResult = this.snackbarResult) {
        is SavedListingSnackbarResult.OnCreateSuccess -> PropertyCollectionAnalyticsEvent.ToggleSavePropertyEvent(
            property = property,
            index = index,
            isSaveAction = true,
            isSaveSuccess = true
        )

        is SavedListingSnackbarResult.OnDeleteSuccess -> PropertyCollectionAnalyticsEvent.ToggleSavePropertyEvent(
            property = property,
            index = index,
            isSaveAction = false,
            isSaveSuccess = true
        )

        is SavedListingSnackbarResult.OnLoading -> null

        is SavedListingSnackbarResult.OnCreateError -> PropertyCollectionAnalyticsEvent.ToggleSavePropertyEvent(
            property = property,
            index = index,
            isSaveAction = true,
            isSaveSuccess = false,
            errorMessage = snackbarResult.messageError
        )

        is SavedListingSnackbarResult.OnDeleteError -> PropertyCollectionAnalyticsEvent.ToggleSavePropertyEvent(
            property = property,
            index = index,
            isSaveAction = false,
            isSaveSuccess = false
        )

        is SavedListingSnackbarResult.OnError -> PropertyCollectionAnalyticsEvent.ToggleSavePropertyEvent(
            property = property,
            index = index,
            isSaveAction = true,
            isSaveSuccess = false,
            errorMessage = snackbarResult.message
        )

        is SavedListingSnackbarResult.OnSaveListingsLimitError -> PropertyCollectionAnalyticsEvent.ToggleSavePropertyEvent(
            property = property,
            index = index,
            isSaveAction = true,
            isSaveSuccess = false
        )
    }

    is ToggleSavePropertyResult.ShowRegistrationGate -> null
}
